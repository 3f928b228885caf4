package defaultpackage;

public class AdPresenterFactory {

    private static final AdPresenterFactory INSTANCE = new AdPresenterFactory();

    public static AdPresenterFactory getInstance() {
        return INSTANCE;
    }

    public InterstitialAdPresenter createInterstitial(AdPlacement placement) {
        return new InterstitialAdPresenter(placement.pageKey, placement.scene);
    }
}
