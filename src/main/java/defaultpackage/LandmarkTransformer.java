package defaultpackage;

/** Maps face landmarks from camera frames (of the given size, front or back camera) to the view. */
public interface LandmarkTransformer {
    void transform(int srcWidth, int srcHeight, boolean frontCamera);
}
