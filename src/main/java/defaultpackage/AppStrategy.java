package defaultpackage;

public class AppStrategy {

    public static boolean guideDisabled;
    public static boolean serviceSuspended;
    public static boolean videoModuleOn = true;
    public static boolean newsModuleOn = true;

    public static boolean isGuideDisabled() {
        return guideDisabled;
    }

    public static boolean isServiceSuspended() {
        return serviceSuspended;
    }

    public static boolean isVideoModuleOn() {
        return videoModuleOn;
    }

    public static boolean isNewsModuleOn() {
        return newsModuleOn;
    }

    public static class AdListenerAdapter extends AdFrequencyController.AdCallback {

        @Override
        public void onAdClosed(String key) {
            onAdClose(key);
        }

        @Override
        public void onAdRendered(String key) {
            onAdShow(key);
        }

        public void onAdClose(String adsId) {
        }

        public void onAdShow(String adsId) {
        }
    }
}
