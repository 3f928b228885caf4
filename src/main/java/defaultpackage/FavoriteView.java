package defaultpackage;

import com.landelor.camera.bean.WallPaperBean;

import java.util.List;

/** A screen that shows wallpapers and the user's favourite wallpapers; each shows what it has. */
public interface FavoriteView extends MvpView {

    default void setWallpapers(int type, List<WallPaperBean> items) {
    }

    default void showFavorites(int dataSize, List<WallPaperBean> data) {
    }

    default void onLoadFailed() {
    }
}
