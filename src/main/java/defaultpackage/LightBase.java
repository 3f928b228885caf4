package defaultpackage;

/** A light of a 3D scene: its colour and power. */
public class LightBase {
    public final float[] color = {1f, 1f, 1f};
    public float power = 1f;
}
