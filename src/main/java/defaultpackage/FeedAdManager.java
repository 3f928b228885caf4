package defaultpackage;

import android.content.Context;

/**
 * Feed ad slot of a screen. load/loadAd ask for the feed ad; showFeature records the picture pair
 * (the photo and the chosen result) that the slot is shown beside.
 */
public class FeedAdManager extends BasePresenter<MvpView> {
    public boolean requested;
    public String imagePath;
    public String featurePath;

    public FeedAdManager(Context context) {
        super(context);
    }

    public void load() {
        requested = true;
        Logger.d("FeedAdManager", "load feed ad");
    }

    public void loadAd() {
        load();
    }

    public void showFeature(String imagePath, String featurePath) {
        this.imagePath = imagePath;
        this.featurePath = featurePath;
    }
}
