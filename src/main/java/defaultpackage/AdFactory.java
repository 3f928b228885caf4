package defaultpackage;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdFactory {

    private static final AdFactory INSTANCE = new AdFactory();
    private static final Set<String> NATIVE_KEYS = new HashSet<>(Arrays.asList("hair_save", "setPagead"));

    public static AdFactory getInstance() {
        return INSTANCE;
    }

    private VideoAdController video(String pageKey, String scene) {
        return new VideoAdController((AdRequestParams) null, 0L, pageKey, scene);
    }

    private AdController nativeAd(String pageKey) {
        return new AdController(AppContextHolder.getContext(), 120, 0L, pageKey, null, null);
    }

    public VideoAdController getAdTemplate() {
        return video("template", "reward");
    }

    public VideoAdController getAdSplash() {
        return video("insResult", "splash");
    }

    public VideoAdController createAd(String pageKey) {
        return video(pageKey, "reward");
    }

    public VideoAdController getAd(String pageKey) {
        return video(pageKey, "splash");
    }

    public VideoAdController createRewardAd(String pageKey) {
        return video(pageKey, "reward");
    }

    public AdController createNativeAd(String pageKey) {
        return nativeAd(pageKey);
    }

    public VideoAdController createItem(String pageKey) {
        return video(pageKey, "interstitial");
    }

    public VideoAdController createBanner(String pageKey) {
        return video(pageKey, "banner");
    }

    public VideoAdController createVideoAd() {
        return video("store", "reward");
    }

    @SuppressWarnings("unchecked")
    public <T> T createController(String pageKey) {
        return (T) (NATIVE_KEYS.contains(pageKey) ? nativeAd(pageKey) : video(pageKey, "reward"));
    }

    @SuppressWarnings("unchecked")
    public <T> T create(String pageKey) {
        return (T) (NATIVE_KEYS.contains(pageKey) ? nativeAd(pageKey)
                : new SwitchConfig((AdRequestParams) null, 0L, pageKey, null));
    }
}
