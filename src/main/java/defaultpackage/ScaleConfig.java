package defaultpackage;

/** Where an image is first placed in its parent, as ratios of the parent's size, and its handle size in dp. */
public class ScaleConfig {
    public float horizontalRatio = 0.5f;
    public float verticalRatio = 0.5f;
    public float handleSize = 24f;
}
