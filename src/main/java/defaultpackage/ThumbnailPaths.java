package defaultpackage;

public class ThumbnailPaths {
}
