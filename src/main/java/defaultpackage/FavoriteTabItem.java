package defaultpackage;

import android.content.Context;

import com.landelor.camera.bean.WallPaperBean;

import java.util.List;

/**
 * The wallpaper screens' presenter: the wallpapers, likes and unlocks kept by WallPaperManager,
 * handed to the view.
 */
public class FavoriteTabItem extends BasePresenter<FavoriteView> {

    public FavoriteTabItem(Context context) {
        super(context);
    }

    public WallPaperManager manager() {
        return WallPaperManager.getInstance(getContext().getApplicationContext());
    }

    /** The pager shows every list, in the order getGlobalIndex counts them. */
    public void init() {
        FavoriteView view = getView();
        List<WallPaperBean> all = manager().getAllWallPapers();
        if (view != null && !all.isEmpty()) {
            view.setWallpapers(0, all);
        }
    }

    public void addFavorite(WallPaperBean bean) {
        manager().like(bean);
    }

    public void removeFavorite(WallPaperBean bean) {
        manager().unlike(bean);
    }

    public void loadFavorites() {
        FavoriteView view = getView();
        if (view == null) {
            return;
        }
        List<WallPaperBean> list = manager().getUnlockedWallPapers();
        view.showFavorites(list.size(), list);
    }

    /** A position in the type's own list, as a page of the combined pager list. */
    public int computePosition(int type, int position) {
        return manager().getGlobalIndex(type, position);
    }

    public void unlock(WallPaperBean bean) {
        manager().unlock(bean);
    }
}
