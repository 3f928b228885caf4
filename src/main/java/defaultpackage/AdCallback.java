package defaultpackage;

import android.util.Log;

public interface AdCallback extends AdRequestParams {

    default void onAdLoad(String pageKey) {
    }

    default void onAdError(String pageKey) {
    }

    default void onFail(String pageKey, String msg) {
    }

    default void onClose() {
    }

    default void onAdShow(String adsId) {
    }

    default void onAdShow(String priceType, String adSlotId) {
    }

    default void onAdClick(String priceType) {
    }

    default void onAdClose(String adsId) {
    }

    default void onAdError(String adsId, String message) {
    }

    default void onAdLoaded(String adId) {
    }

    default void onAdFailed(String adId) {
    }

    default void onAdShown() {
    }

    default void onAdClicked() {
    }

    default void onAdClicked(String adId, String adTitle) {
    }

    default void onAdResult(boolean success, boolean isLocked) {
    }

    default void onAdEvent(String tag) {
    }

    default void onAdFail(String msg) {
    }

    default void onAdDismiss() {
    }

    default void onAdInfo(String id, String uri) {
    }

    default void onLoadResult(boolean success, boolean cache) {
    }

    default void onItemAdded(String action, String source) {
    }

    default void onPageClosed() {
    }

    default void onPageError(String msg) {
    }

    default void onAdStateChange(String msg) {
    }

    default void onTrackEvent(String category, String action) {
    }

    default void onPageEvent(String name, String container) {
    }

    default void onInfo(String id, String info) {
    }

    default void onEvent(String key, String msg) {
    }

    static ShowCounter getInstance() {
        return ShowCounter.INSTANCE;
    }

    class ShowCounter {
        static final ShowCounter INSTANCE = new ShowCounter();
        private int shown;
        private int released;

        public synchronized void onShow(Object statistic) {
            shown++;
            Log.d("AdCallback", "ad shown " + shown + " " + statistic);
        }

        public synchronized void onRelease(Object statistic) {
            released++;
            Log.d("AdCallback", "ad released " + released + " " + statistic);
        }
    }

    class Request {
        public final String sceneKey;
        public final RequestType requestType;
        public int typeId;
        public int[] typeIds;
        public boolean forced;

        public Request(String sceneKey, RequestType requestType) {
            this.sceneKey = sceneKey;
            this.requestType = requestType;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setTypeIds(int[] typeIds) {
            this.typeIds = typeIds;
        }

        public void setForced(boolean forced) {
            this.forced = forced;
        }
    }
}
