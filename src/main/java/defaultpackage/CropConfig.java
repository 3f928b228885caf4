package defaultpackage;

/** Where a new crop box goes: its short side in dp, its centre as fractions of the picture, and its first rotation. */
public class CropConfig {

    public float marginDp = 200;
    public float widthRatio = 0.5f;
    public float heightRatio = 0.5f;
    public float initialRotation;
}
