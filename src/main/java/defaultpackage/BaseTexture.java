package defaultpackage;

import android.graphics.Bitmap;

import com.ox.gl.materials.textures.ATexture;

public abstract class BaseTexture extends ATexture {

    public Bitmap bitmap;
    public int resourceId;
    public int alpha = 255;

    public BaseTexture(BaseTexture other) {
        super(other);
        this.bitmap = other.bitmap;
        this.resourceId = other.resourceId;
        this.alpha = other.alpha;
    }

    public BaseTexture(TextureType type, String name) {
        super(type, name);
    }

    public BaseTexture(TextureType type, String name, Bitmap bitmap) {
        super(type, name);
        this.bitmap = bitmap;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
