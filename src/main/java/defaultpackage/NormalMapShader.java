/*
 * Fragment-shader plugin that folds one or more normal-map textures into the global normal,
 * weighting each by its influence.
 */
package defaultpackage;

import com.ox.gl.materials.Material;
import com.ox.gl.materials.shaders.AShaderBase;
import com.ox.gl.materials.textures.ATexture;

import java.util.List;

public class NormalMapShader extends TextureShaderFragment {

    public NormalMapShader(final List<ATexture> pNormalMaps) {
        super(pNormalMaps);
    }

    @Override
    public Material.PluginInsertLocation getInsertLocation() {
        return Material.PluginInsertLocation.IGNORE;
    }

    @Override
    public void applyShader() {
        final AShaderBase.RVec2 lTextureCoordinates = (AShaderBase.RVec2) getGlobal(AShaderBase.DefaultShaderVar.G_TEXTURE_COORD);
        final AShaderBase.RVec3 lTempValue = new AShaderBase.RVec3("texNormal");
        final AShaderBase.ShaderVar lGlobalNormal = (AShaderBase.RVec3) getGlobal(AShaderBase.DefaultShaderVar.G_NORMAL);
        for(int i = 0; i < textures.size(); ++i) {
            // For each texture, doubling the sample and subtracting 1 maps a stored value in 0 to
            // 1 into -1 to 1 before it is normalized.
            lTempValue.assign(toVec3(sampleTexture(textureUniforms[i], lTextureCoordinates)));
            lTempValue.assign(lTempValue.WwwwwWww().multiply(2.0F));
            lTempValue.assignSubtract(1.0F);
            lTempValue.WwwWWWWw(normalize(lTempValue));
            // An influence of exactly 1 skips the multiply; an influence of 0.5 halves the unit
            // sample before it is combined.
            if(textures.get(i).getInfluence() != 1.0F) {
                lTempValue.assignMultiply(textures.get(i).getInfluence());
            }
            // The combined result is normalized and written back into the global normal, so each
            // map builds on the result of the one before it.
            lGlobalNormal.WwwWWWWw(normalize(lTempValue.WwwWWWWw(lGlobalNormal)));
        }
    }

    @Override
    public String getFragmentName() {
        return "NORMAL_MAP_FRAGMENT";
    }
}
