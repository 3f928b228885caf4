package defaultpackage;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landelor.camera.bean.WallPaperBean;

import java.util.ArrayList;
import java.util.List;

/** The user's favourite wallpapers, kept in preferences as JSON, and the unlocking of wallpapers. */
public class FavoriteTabItem extends BasePresenter<FavoriteView> {
    public static final String KEY_FAVORITES = "sp_wallpaper_favorites";
    public static final String KEY_UNLOCKED = "sp_wallpaper_unlocked_";

    public List<WallPaperBean> favorites;

    public FavoriteTabItem(Context context) {
        super(context);
    }

    public void init() {
        FavoriteView view = getView();
        if (view != null && !getFavorites().isEmpty()) {
            view.setWallpapers(0, new ArrayList<>(getFavorites()));
        }
    }

    public synchronized List<WallPaperBean> getFavorites() {
        if (favorites == null) {
            String json = PreferenceStore.getInstance().getString(KEY_FAVORITES);
            try {
                favorites = json == null ? null
                        : new Gson().<List<WallPaperBean>>fromJson(json, new TypeToken<List<WallPaperBean>>() {
                }.getType());
            } catch (Exception e) {
                favorites = null;
            }
            if (favorites == null) {
                favorites = new ArrayList<>();
            }
        }
        return favorites;
    }

    public synchronized void save() {
        PreferenceStore.getInstance().put(KEY_FAVORITES, new Gson().toJson(getFavorites()));
    }

    public int indexOf(WallPaperBean bean) {
        List<WallPaperBean> list = getFavorites();
        for (int i = 0; i < list.size(); i++) {
            String url = list.get(i).getLargeUrl();
            if (url != null && url.equals(bean.getLargeUrl())) {
                return i;
            }
        }
        return -1;
    }

    public void addFavorite(WallPaperBean bean) {
        bean.setLike(true);
        if (indexOf(bean) < 0) {
            getFavorites().add(0, bean);
            save();
        }
    }

    public void removeFavorite(WallPaperBean bean) {
        bean.setLike(false);
        int i = indexOf(bean);
        if (i >= 0) {
            getFavorites().remove(i);
            save();
        }
    }

    public void loadFavorites() {
        FavoriteView view = getView();
        if (view == null) {
            return;
        }
        List<WallPaperBean> list = new ArrayList<>(getFavorites());
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setPosition(i);
        }
        view.showFavorites(list.size(), list);
    }

    /** The page to open: a position from an older list can lie before the start. */
    public int computePosition(int type, int position) {
        return Math.max(0, position);
    }

    public void unlock(WallPaperBean bean) {
        bean.setLocked(false);
        PreferenceStore.getInstance().put(KEY_UNLOCKED + bean.getLargeUrl(), true);
    }
}
