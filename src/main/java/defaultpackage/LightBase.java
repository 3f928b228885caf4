package defaultpackage;

/** A light of a 3D scene: its colour and power. */
public class LightBase extends OrientationBuilder {
    public final float[] color = {1f, 1f, 1f};
    public float power = 1f;
    public int lightType;

    public void setLightType(int lightType) {
        this.lightType = lightType;
    }
}
