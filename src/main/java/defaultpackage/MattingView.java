package defaultpackage;

/**
 * Receives the outcome of a matting operation.
 */
public interface MattingView extends MvpView {

    void onSuccess(String path);

    void onError(String message,String path);

    /** An ad card of the list was loaded (its key and ad source) or went away; lists with ad cards show it. */
    default void showAd(String adId, String source) {
    }

    default void removeAd(String adId) {
    }
}
