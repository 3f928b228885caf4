package defaultpackage;

import android.graphics.Bitmap;

import com.ox.gl.materials.textures.ATexture;

/** A texture made from one bitmap (or a resource slot), of a given texture type. */
public abstract class TextureBase extends ATexture {

    public Bitmap bitmap;
    public int slot;

    public TextureBase(TextureBase other) {
        super(other);
        this.bitmap = other.bitmap;
        this.slot = other.slot;
    }

    public TextureBase(TextureType type, String name) {
        super(type, name);
    }

    public TextureBase(TextureType type, String name, Bitmap bitmap) {
        super(type, name);
        this.bitmap = bitmap;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
