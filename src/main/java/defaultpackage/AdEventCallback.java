package defaultpackage;

public interface AdEventCallback {

    default void onAdLoad(String adsId) {
    }

    default void onAdShow(String adsId) {
    }

    default void onAdClose(String adsId) {
    }

    default void onAdError(String adsId, String message) {
    }
}
