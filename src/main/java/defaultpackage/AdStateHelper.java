package defaultpackage;

public class AdStateHelper {

    public static boolean isShowAllowed() {
        return !AdFrequencyController.canShowAd();
    }
}
