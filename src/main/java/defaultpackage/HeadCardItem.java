package defaultpackage;

import android.content.Context;

import com.telderix.show.bean.response.MainClassifyReviewResponse;

import java.util.ArrayList;
import java.util.List;

/** The wallpaper cards under a saved picture: hands the screen a page of wallpapers of a type. */
public class HeadCardItem extends BasePresenter<FavoriteView> {

    public HeadCardItem(Context context) {
        super(context);
        if (context instanceof FavoriteView) {
            attachView((FavoriteView) context);
        }
    }

    public void show(int type, int page, boolean refresh) {
        FavoriteView view = getView();
        if (view == null) {
            return;
        }
        List<MainClassifyReviewResponse.ShowListBean> list = CallShowManager.getInstance().getPage(type, page);
        if (list == null) {
            view.onWallpaperError(new MainClassifyReviewResponse(page, 0, false, 0,
                    new ArrayList<MainClassifyReviewResponse.ShowListBean>()));
            return;
        }
        view.onWallpapersLoaded(new MainClassifyReviewResponse(page, list.size(), false, list.size(), list));
    }
}
