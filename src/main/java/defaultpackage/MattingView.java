package defaultpackage;

/**
 * A list screen with ad cards: told when the ad of a card is gone, and when one is ready to show.
 */
public interface MattingView extends MvpView {

    void removeAd(String adId);

    void showAd(String adId, String source);
}
