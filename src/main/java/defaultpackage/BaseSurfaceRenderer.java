package defaultpackage;

public class BaseSurfaceRenderer {
}
