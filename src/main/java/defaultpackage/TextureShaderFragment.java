package defaultpackage;

import com.ox.gl.materials.Material;
import com.ox.gl.materials.shaders.AShader;
import com.ox.gl.materials.textures.ATexture;

import java.util.List;

/** A fragment shader part that samples its textures: one sampler uniform for each texture, in the same order, named by the texture. */
public abstract class TextureShaderFragment extends AShader {
    public final List<ATexture> textures;
    public final ShaderVar[] textureUniforms;

    public TextureShaderFragment(List<ATexture> textures) {
        super(ShaderType.FRAGMENT);
        this.textures = textures;
        textureUniforms = new ShaderVar[textures.size()];
        for (int i = 0; i < textureUniforms.length; i++) {
            textureUniforms[i] = new ShaderVar(textures.get(i).textureName);
            uniforms.put(textureUniforms[i].name, textureUniforms[i]);
        }
    }

    public abstract Material.PluginInsertLocation getInsertLocation();

    public abstract void applyShader();

    public abstract String getFragmentName();

    public ShaderVar getGlobal(DefaultShaderVar var) {
        return addGlobal(var);
    }

    public ShaderVar toVec3(ShaderVar var) {
        return new RVec3("vec3(" + var.name + ")");
    }

    public ShaderVar sampleTexture(ShaderVar sampler, ShaderVar textureCoord) {
        return new RVec4("texture2D(" + sampler.name + ", " + textureCoord.name + ")");
    }
}
