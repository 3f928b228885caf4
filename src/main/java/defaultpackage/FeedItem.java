package defaultpackage;

/** An entry of a feed list that an ad card can take the place of. */
public interface FeedItem {
    default boolean isAd() {
        return false;
    }
}
