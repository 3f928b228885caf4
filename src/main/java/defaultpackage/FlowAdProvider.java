package defaultpackage;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * Draw (full-page) ads in a paged feed: an ad page is put in after every INTERVAL content pages.
 * Ad pages come from createAd / createAdItem, which each screen overrides.
 */
public class FlowAdProvider<T extends AdItem> extends BasePresenter<MvpView> {
    public static final int INTERVAL = 5;

    public final long adType;
    public final String placement;
    public String scene;
    public int inserted;

    public FlowAdProvider(Context context, long adType, String placement, String scene) {
        super(context);
        this.adType = adType;
        this.placement = placement;
        this.scene = scene;
    }

    public T createAd(int position, String adId) {
        return createAdItem(position, adId);
    }

    public T createAdItem(int position, String adId) {
        return null;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    /** Puts ad pages into the list after every INTERVAL content pages. */
    @SuppressWarnings("unchecked")
    public void insertAds(List list) {
        if (list == null) {
            return;
        }
        for (int i = INTERVAL; i < list.size(); i += INTERVAL + 1) {
            T ad = createAd(i, placement + "_" + inserted);
            if (ad == null) {
                return;
            }
            list.add(i, ad);
            inserted++;
        }
    }

    public void setData(List<T> items) {
        insertAds(items);
    }

    /** How many ad pages stand before the content page at contentPosition. */
    public int getAdCountBefore(int contentPosition) {
        return contentPosition / INTERVAL;
    }

    public int getOffset(int contentPosition) {
        return getAdCountBefore(contentPosition);
    }

    public void loadAd(Activity activity, int adIndex, String requestCode) {
        EventTracker.track("FlowAdRequest", "placement", placement, "scene", String.valueOf(scene));
    }

    public void show(Activity activity, String adType, String adKey) {
        EventTracker.track("FlowAdShow", "placement", placement, "key", String.valueOf(adKey));
    }
}
