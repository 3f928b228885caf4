package defaultpackage;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.ox.gpuimage.GPUImageFilter;
import com.ox.gpuimage.OpenGlUtils;
import com.ox.gpuimage.Rotation;

import java.nio.FloatBuffer;

public class BitmapOverlayFilter extends GPUImageFilter {

    public Bitmap overlayBitmap;

    public int textureWidth;
    public int textureHeight;
    public int textureId = -1;

    public float alpha = 0.8f;

    public float[] vertexCoords;
    public float[] textureCoords;

    public FilterRenderer renderer;

    public BitmapOverlayFilter(float[] vertexCoords, float[] textureCoords) {

        setRotation(Rotation.NORMAL, false, false);
        this.vertexCoords = vertexCoords;
        this.textureCoords = textureCoords;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        int[] textures = new int[1];
        textures[0] = textureId;
        GLES20.glDeleteTextures(1, textures, 0);
        textureId = -1;
    }

    @Override
    public void onDraw(int mGLTextureOutputID, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GLES20.glUseProgram(getProgram());
        runPendingOnDrawTasks();
        if (!isInitialized()) {
            return;
        }

        renderer.setAlpha(alpha);
        renderer.render(mGLTextureOutputID, cubeBuffer, textureBuffer,
                textureId, textureWidth, textureHeight,
                mImageWidth, mImageHeight, vertexCoords, textureCoords);
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            setBitmap(overlayBitmap);
        }

        renderer = new FilterRenderer();
    }

    public void setBitmap(final Bitmap bitmap) {
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }
        this.overlayBitmap = bitmap;
        if (overlayBitmap == null) {
            return;
        }
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                if (textureId == -1) {
                    if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                        textureId = OpenGlUtils.loadTexture(overlayBitmap, -1, false);
                        textureWidth = overlayBitmap.getWidth();
                        textureHeight = overlayBitmap.getHeight();
                    }
                }
            }
        });
    }

    @Override
    public void setRotation(com.ox.gpuimage.Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        super.setRotation(rotation, flipHorizontal, flipVertical);
    }
}
