package defaultpackage;

import android.content.Context;

/** Hands the detail page a page of call-show videos that CallShowManager asks of the app's server. */
public class WallPaperPresenter extends BasePresenter<PresenterCollector> {

    public WallPaperPresenter(Context context) {
        super(context);
        if (context instanceof PresenterCollector) {
            attachView((PresenterCollector) context);
        }
    }

    /** Shows page `page` of show type `showType`; showLoading is kept for the caller's spinner. */
    public void show(int page, int showType, boolean showLoading) {
        addDisposable(CallShowManager.getInstance().requestPage(showType, page).subscribe(response -> {
            PresenterCollector view = getView();
            if (view == null) {
                return;
            }
            if (response.getShowList() == null || response.getShowList().isEmpty()) {
                view.onPageInfoEmpty();
            } else {
                view.onPageInfoLoaded(response);
            }
        }, throwable -> {
            if (getView() != null) {
                getView().onPageInfoFailed(null);
            }
        }));
    }
}
