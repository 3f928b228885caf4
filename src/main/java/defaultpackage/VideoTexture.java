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

    public VideoTexture(String name, SurfaceSetter surfaceSetter2) {
        super(TextureType.VIDEO_TEXTURE, name);
        this.surfaceSetter = surfaceSetter2;
        WWwwWwwW(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }

    @Override // com.ox.gl.materials.textures.ATexture
    public void WwwWWWWw() throws TextureException {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        wwWwwWwW(textureId);
        SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureId);
        this.surfaceTexture = surfaceTexture2;
        MediaPlayer mediaPlayer2 = this.mediaPlayer;
        if (mediaPlayer2 != null) {
            this.surface = new Surface(surfaceTexture2);
            this.mediaPlayer.setSurface(this.surface);
            return;
        }
        Camera camera2 = this.camera;
        if (camera2 != null) {
            try {
                this.surfaceTexture.setOnFrameAvailableListener(this.frameListener);
                this.camera.setPreviewTexture(this.surfaceTexture);
            } catch (IOException e2) {
                throw new TextureException(e2);
            }
        } else if (this.surfaceSetter != null) {
            this.surfaceSetter.setSurface(new Surface(this.surfaceTexture));
        }
    }

    public void update() {
        SurfaceTexture surfaceTexture2 = this.surfaceTexture;
        if (surfaceTexture2 != null) {
            surfaceTexture2.updateTexImage();
        }
    }

    @Override // com.ox.gl.materials.textures.ATexture
    public void wWWwwWwW() throws TextureException {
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
