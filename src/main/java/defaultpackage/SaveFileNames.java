package defaultpackage;

public class SaveFileNames {
    public static final String prefix = "Collage_";
}
