package defaultpackage;

import android.content.Context;

import com.telderix.show.bean.response.MainClassifyReviewResponse;

import java.util.ArrayList;

/** The wallpaper cards under a saved picture: hands the screen a page of wallpapers of a type, asked of the app's server. */
public class HeadCardItem extends BasePresenter<FavoriteView> {

    public HeadCardItem(Context context) {
        super(context);
        if (context instanceof FavoriteView) {
            attachView((FavoriteView) context);
        }
    }

    /** Asks the app's server for page `page` of type `type`; a failed request shows as the view's error. */
    public void show(int type, int page, boolean refresh) {
        addDisposable(CallShowManager.getInstance().requestPage(type, page).subscribe(response -> {
            if (getView() != null) {
                getView().onWallpapersLoaded(response);
            }
        }, throwable -> {
            if (getView() != null) {
                getView().onWallpaperError(new MainClassifyReviewResponse(page, 0, false, 0,
                        new ArrayList<MainClassifyReviewResponse.ShowListBean>()));
            }
        }));
    }
}
