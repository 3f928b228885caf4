package defaultpackage;

public class ThumbnailGrouper {
}
