package defaultpackage;

import android.content.Context;

import com.telderix.show.bean.response.MainClassifyReviewResponse;

import java.util.List;

/** Loads the pages of the call-show list for the detail screen. */
public class ShowSetter extends BasePresenter<ShowRouter> {

    public ShowSetter(Context context) {
        super(context);
    }

    public void loadPage(int showType, int page) {
        ShowRouter view = getView();
        if (view == null) {
            return;
        }
        List<MainClassifyReviewResponse.ShowListBean> list = CallShowManager.getInstance().getPage(showType, page);
        if (list == null) {
            view.onLoadEnd();
            return;
        }
        view.onShowListLoaded(new MainClassifyReviewResponse(page, list.size(), false, list.size(), list));
    }
}
