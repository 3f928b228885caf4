package defaultpackage;

public class ZoomableImageController {
}
