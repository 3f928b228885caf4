package defaultpackage;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class SurfaceRenderer extends BaseRenderer {
    public boolean ownsSurface;
    public Surface surface;

    public SurfaceRenderer(RenderContext renderContext, SurfaceTexture surfaceTexture) {
        super(renderContext);
        createSurface(surfaceTexture);
    }

    public SurfaceRenderer(RenderContext renderContext, Surface surface, boolean ownsSurface) {
        super(renderContext);
        createSurface(surface);
        this.surface = surface;
        this.ownsSurface = ownsSurface;
    }

    public void releaseSurface() {
        destroySurface();
        Surface current = this.surface;
        if (current != null) {
            if (this.ownsSurface) {
                current.release();
            }
            this.surface = null;
        }
    }
}
