package defaultpackage;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** The render thread's side of a surface: told of the surface's life and of filter and render changes. */
public interface SurfaceEventsListener {

    void onSurfaceCreated(Surface surface);

    void onSurfaceTextureCreated(SurfaceTexture surfaceTexture);

    void onSurfaceChanged(int width, int height);

    void onSurfaceDestroyed();

    void onRequestRender();

    void setFilter(RenderFilter filter);

    void setRenderCallback(RenderCallback callback);

    void setOverlayFilter(RenderFilter filter);

    void setOverlayFilterGroup(FilterGroup filterGroup);

    void setRenderEnabled(boolean enabled);
}
