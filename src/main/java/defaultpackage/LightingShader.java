package defaultpackage;

import android.opengl.GLES20;

import com.ox.gl.materials.shaders.AShader;
import com.ox.gl.materials.shaders.AShaderBase;

import java.util.List;

public class LightingShader extends AShader {
    public RVec4                            gColor;
    public RVec3 gNormal;
    public RVec2           gTextureCoord;
    public RFloat gShadowValue;
    public RFloat specularValue;

    public RVec4                    vColor;
    public RVec3 vNormal;

    public RVec2 vTextureCoord;

    public RFloat                   colorInfluence;

    public int                               colorInfluenceLocation;

    public boolean                             useTime;

    public float                               influence;
    public boolean hasCubeTexture;

    public LightingShader() {
        super(ShaderType.FRAGMENT);
    }

    public void setHasCubeTexture(boolean hasCubeTexture) {
        this.hasCubeTexture = hasCubeTexture;
    }

    public void setHasTime(boolean hasTime) {
        useTime = hasTime;
    }

    public void setInfluence(float influence) {
        this.influence = influence;
    }

    @Override
    public void applyParams() {
        super.applyParams();
        // Uploads influence each time this runs. colorInfluenceLocation is 0 until
        // setLocations(program) has run.
        GLES20.glUniform1f(colorInfluenceLocation, influence);
    }

    @Override
    public void main() {

        // The globals get their starting values first: shadow 0, specular 1.
        gNormal.WwwWWWWw(normalize(vNormal));
        gTextureCoord.assign(vTextureCoord);
        gColor.assign(colorInfluence.multiply(vColor));
        gShadowValue.assign(0.0F);
        specularValue.assign(1.0F);

        // Fragments are attached to shaderSource and applied in list order. This happens after the
        // starting values above and before the final call with gColor.
        for(int i=0;i<fragments.size();i++){
            ShaderFragment tx = fragments.get(i);
            tx.attach(shaderSource);
            tx.apply();
        }

        glFragColor.assign(gColor);
    }

    @Override
    public void setLocations(int program) {
        super.setLocations(program);
        // Stores the location found for U_COLOR_INFLUENCE in this program, which applyParams then
        // uses.
        colorInfluenceLocation = getUniformLocation(program, DefaultShaderVar.U_COLOR_INFLUENCE);
    }

    @Override
    public void initialize() {
        // useTime and hasCubeTexture are read here. Their setters must be called before this runs
        // to have any effect.
        super.initialize();

        // this part is for overriding an input, forcing different precision or type
        setPrecision(DataType.FLOAT, Precision.MEDIUMP);
        colorInfluence = (RFloat) addUniform(DefaultShaderVar.U_COLOR_INFLUENCE);
        // time uniform, only when useTime is set
        if (useTime)
            addUniform(DefaultShaderVar.U_TIME);
        // inputs
        vTextureCoord = (RVec2) addVarying(DefaultShaderVar.V_TEXTURE_COORD);
        if(hasCubeTexture) {
            RVec3 cubeTextureCoord =(RVec3) addVarying(DefaultShaderVar.V_CUBE_TEXTURE_COORD);
        }

        vNormal = (RVec3) addVarying(DefaultShaderVar.V_NORMAL);
        vColor = (RVec4) addVarying(DefaultShaderVar.V_COLOR);
        addVarying(DefaultShaderVar.V_EYE_DIR);

        // add our globals
        gColor = (RVec4) addGlobal(DefaultShaderVar.G_COLOR);
        gNormal = (RVec3) addGlobal(DefaultShaderVar.G_NORMAL);
        gTextureCoord = (RVec2) addGlobal(DefaultShaderVar.G_TEXTURE_COORD);
        gShadowValue = (RFloat) addGlobal(DefaultShaderVar.G_SHADOW_VALUE);
        specularValue = (RFloat) addGlobal(DefaultShaderVar.G_SPECULAR_VALUE);
    }

    public void setLights(List<SceneLight> lights) {}
}
