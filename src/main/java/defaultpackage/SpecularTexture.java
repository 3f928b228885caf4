package defaultpackage;

import android.graphics.Bitmap;

import com.ox.gl.materials.textures.ATexture;

public class SpecularTexture extends BaseTexture {

	public SpecularTexture(SpecularTexture texture) {
		super(texture);
	}

	public SpecularTexture(String name, Bitmap bitmap) {
		super(ATexture.TextureType.SPECULAR, name, bitmap);
	}

	public SpecularTexture(String name, int reourceId) {
		super(ATexture.TextureType.SPECULAR, name);
		this.setResourceId(reourceId);
	}

	@Override
	public SpecularTexture clone() {
		return new SpecularTexture(this);
	}
}
