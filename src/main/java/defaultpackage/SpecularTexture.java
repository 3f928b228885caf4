package defaultpackage;

import android.graphics.Bitmap;

import com.ox.gl.materials.textures.ATexture;

public class SpecularTexture extends TextureBase {

	public SpecularTexture(SpecularTexture texture) {
		super(texture);
	}

	public SpecularTexture(String name, Bitmap bitmap) {
		super(ATexture.TextureType.SPECULAR, name, bitmap);
	}

	public SpecularTexture(String name, int reourceId) {
		super(ATexture.TextureType.SPECULAR, name);
		this.setSlot(reourceId);
	}

	@Override
	public SpecularTexture clone() {
		return new SpecularTexture(this);
	}
}
