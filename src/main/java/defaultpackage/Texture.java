/*
 * Texture of type NORMAL, built from a resource id, from a bitmap, or by copying another Texture;
 * clone uses the copy constructor, so it returns a Texture.
 */
package defaultpackage;

import android.graphics.Bitmap;

import com.ox.gl.materials.textures.ATexture;

public class Texture extends BaseTexture {
    public Texture(Texture texture) {
        super(texture);
    }

    public Texture(String str, int i) {
        super(ATexture.TextureType.NORMAL, str);
        setResourceId(i);
    }

    public Texture(String str, Bitmap bitmap) {
        super(ATexture.TextureType.NORMAL, str, bitmap);
    }

    @Override
    public Texture clone() {
        return new Texture(this);
    }
}
