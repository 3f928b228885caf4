package defaultpackage;

import android.content.Context;

import com.telderix.show.bean.response.MainClassifyReviewResponse;

import java.util.List;

/** Hands the detail page a page of call-show videos from the CallShowManager cache. */
public class WallPaperPresenter extends BasePresenter<PresenterCollector> {

    public WallPaperPresenter(Context context) {
        super(context);
        if (context instanceof PresenterCollector) {
            attachView((PresenterCollector) context);
        }
    }

    /** Shows page `page` of show type `showType`; showLoading is kept for the caller's spinner. */
    public void show(int page, int showType, boolean showLoading) {
        PresenterCollector view = getView();
        if (view == null) {
            return;
        }
        List<MainClassifyReviewResponse.ShowListBean> list = CallShowManager.getInstance().getPage(showType, page);
        if (list == null || list.isEmpty()) {
            view.onPageInfoEmpty();
            return;
        }
        view.onPageInfoLoaded(new MainClassifyReviewResponse(page, list.size(), false, list.size(), list));
    }
}
