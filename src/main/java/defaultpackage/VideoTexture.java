package defaultpackage;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.ox.gl.materials.textures.ATexture;

import java.io.IOException;

public class VideoTexture extends ATexture {
    public Camera camera;
    public SurfaceTexture.OnFrameAvailableListener frameListener;
    public MediaPlayer mediaPlayer;
    public SurfaceSetter surfaceSetter;
    public Surface surface;
    public SurfaceTexture surfaceTexture;

    public interface SurfaceSetter {
        void setSurface(Surface surface);
    }

    public VideoTexture(String name, SurfaceSetter surfaceSetter) {
        super(TextureType.VIDEO_TEXTURE, name);
        this.surfaceSetter = surfaceSetter;
        setGLTextureType(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }

    @Override // com.ox.gl.materials.textures.ATexture
    public void upload() throws TextureException {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        setTextureId(textureId);
        this.surfaceTexture = new SurfaceTexture(textureId);
        if (this.mediaPlayer != null) {
            this.surface = new Surface(this.surfaceTexture);
            this.mediaPlayer.setSurface(this.surface);
            return;
        }
        if (this.camera != null) {
            try {
                this.surfaceTexture.setOnFrameAvailableListener(this.frameListener);
                this.camera.setPreviewTexture(this.surfaceTexture);
            } catch (IOException e) {
                throw new TextureException(e);
            }
        } else if (this.surfaceSetter != null) {
            this.surfaceSetter.setSurface(new Surface(this.surfaceTexture));
        }
    }

    public void update() {
        if (this.surfaceTexture != null) {
            this.surfaceTexture.updateTexImage();
        }
    }

    @Override // com.ox.gl.materials.textures.ATexture
    public void release() throws TextureException {
        this.surfaceTexture.release();
    }

    public SurfaceTexture getSurfaceTexture() {
        return this.surfaceTexture;
    }

    @Override
    public VideoTexture clone() {
        return new VideoTexture(this);
    }

    public VideoTexture(VideoTexture texture) {
        super(texture);
    }
}
