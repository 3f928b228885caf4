package defaultpackage;

public class BeautyParams {
    public float thinFace;
    public float bigEye;
    public float sharpen;
    public float ruddy;
    public float faceReshape;
    public float beautyIntensity;
    public float whitenIntensity;
}
