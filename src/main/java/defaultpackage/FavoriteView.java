package defaultpackage;

import com.landelor.camera.bean.WallPaperBean;
import com.telderix.show.bean.response.MainClassifyReviewResponse;

import java.util.List;

/** A screen that shows wallpapers and the user's favourite wallpapers; each shows what it has. */
public interface FavoriteView extends MvpView {

    default void setWallpapers(int type, List<WallPaperBean> items) {
    }

    default void showFavorites(int dataSize, List<WallPaperBean> data) {
    }

    default void onLoadFailed() {
    }

    default void onWallpapersLoaded(MainClassifyReviewResponse response) {
    }

    default void onWallpaperError(MainClassifyReviewResponse response) {
    }

    default void onAdsChanged(int startIndex, List<WallPaperBean> adList) {
    }

    default void removeAdFromList() {
    }
}
