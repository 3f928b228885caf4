package defaultpackage;

import android.opengl.EGLContext;

public interface TextureListener {

    void onTextureFrame(int textureId, long timestamp);

    void onBindSharedContext(EGLContext eglContext);
}
