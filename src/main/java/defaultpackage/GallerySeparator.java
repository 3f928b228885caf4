package defaultpackage;

public class GallerySeparator {
}
