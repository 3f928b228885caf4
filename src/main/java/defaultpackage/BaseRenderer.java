package defaultpackage;

public class BaseRenderer extends BaseSurfaceRenderer {

    public final RenderContext renderContext;
    public Object outputSurface;

    public BaseRenderer(RenderContext renderContext) {
        this.renderContext = renderContext;
    }

    public void createSurface(Object surface) {
        if (outputSurface != null) {
            throw new IllegalStateException("surface already created");
        }
        outputSurface = surface;
    }

    public void destroySurface() {
        outputSurface = null;
    }
}
