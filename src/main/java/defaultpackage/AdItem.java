package defaultpackage;

public class AdItem implements FeedItem {
}
