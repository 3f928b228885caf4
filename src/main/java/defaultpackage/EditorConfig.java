package defaultpackage;

/** Sizes of the image editor: the default size in dp of a newly added layer. */
public class EditorConfig {

    public static int defaultSize = 150;
}
