package defaultpackage;

import android.view.View;

/** A paged screen with draw (full-page) ads: what happens to each ad page. Each screen handles the events it shows. */
public interface ShowPresenter extends MvpView {

    default void onRequestFlowAd(int position, int adIndex, String requestCode) {
    }

    default void onFlowAdLoaded(String requestCode, View adContainer) {
        playFlowVideo(requestCode, adContainer);
    }

    default void playFlowVideo(String adKey, View adView) {
    }

    default void onAdShow(View view) {
    }

    default void onAdShown(String adId) {
    }

    default void onAdFailed(String requestCode, String message) {
    }

    default void onAdClosed(String adUnitId) {
    }

    default void onReportEvent(String view, String event) {
    }

    default void showLoadFailed() {
    }
}
