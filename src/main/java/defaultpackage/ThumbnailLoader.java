package defaultpackage;

public class ThumbnailLoader {
}
