package defaultpackage;

import com.ox.gl.materials.Material;
import com.ox.gl.materials.shaders.AShader;
import com.ox.gl.materials.textures.ATexture;

import java.util.List;

/** A fragment shader part that samples its textures: one sampler uniform for each texture, in the same order, named by the texture. */
public abstract class TextureShaderFragment extends AShader {
    public final List<ATexture> textures;
    public final WWwwWwWW[] textureUniforms;

    public TextureShaderFragment(List<ATexture> textures) {
        super(ShaderType.FRAGMENT);
        this.textures = textures;
        textureUniforms = new WWwwWwWW[textures.size()];
        for (int i = 0; i < textureUniforms.length; i++) {
            textureUniforms[i] = new WWwwWwWW(textures.get(i).textureName);
            uniforms.put(textureUniforms[i].name, textureUniforms[i]);
        }
    }

    public abstract Material.PluginInsertLocation getInsertLocation();

    public abstract void applyShader();

    public abstract String getFragmentName();

    public WWwwWwWW getGlobal(DefaultShaderVar var) {
        return WWwwWwwW(var);
    }

    public WWwwWwWW normalize(WWwwWwWW var) {
        return WWwwWwww(var);
    }

    public WWwwWwWW toVec3(WWwwWwWW var) {
        return new WWwWWWwW("vec3(" + var.name + ")");
    }

    public WWwwWwWW sampleTexture(WWwwWwWW sampler, WWwwWwWW textureCoord) {
        return new WwwWWWWW("texture2D(" + sampler.name + ", " + textureCoord.name + ")");
    }
}
