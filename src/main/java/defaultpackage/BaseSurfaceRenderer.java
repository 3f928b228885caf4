package defaultpackage;

public abstract class BaseSurfaceRenderer extends DecorationController {
}
