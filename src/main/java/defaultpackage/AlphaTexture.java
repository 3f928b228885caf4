package defaultpackage;

import com.ox.gl.materials.textures.ATexture;

public class AlphaTexture extends BaseTexture {
	public AlphaTexture(AlphaTexture texture) {
		super(texture);
	}
	public AlphaTexture(String name, int alpha) {
		super(ATexture.TextureType.ALPHA, name);
		setAlpha(alpha);
	}
	@Override
	public AlphaTexture clone() {
		return new AlphaTexture(this);
	}
}
