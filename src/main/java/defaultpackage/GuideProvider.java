package defaultpackage;

import android.content.Context;

import com.telderix.show.bean.GuideBean;
import com.telderix.show.mvp.view.fragment.CallShowListFragment;

import java.util.ArrayList;
import java.util.List;

public class GuideProvider extends BasePresenter<MvpView> {

    public GuideProvider(Context context) {
        super(context);
    }

    public List<GuideBean> getGuideList() {
        List<GuideBean> list = new ArrayList<>();
        list.add(new GuideBean(1, "热门", 0, true, 0, "hot"));
        list.add(new GuideBean(1001, "推荐", 0, false, 0, "recommend"));
        return list;
    }

    /** Asks the app's server for page `page` of the category; an empty or failed first page rolls the tab back. */
    public void requestReviewList(int categoryId, int page, boolean refresh) {
        addDisposable(CallShowManager.getInstance().requestPage(categoryId, page).subscribe(response -> {
            MvpView view = getView();
            if (!(view instanceof CallShowListFragment)) {
                return;
            }
            if (page <= 1 && (response.getShowList() == null || response.getShowList().isEmpty())) {
                ((CallShowListFragment) view).refreshTabSelection();
            } else if (page <= 1) {
                ((CallShowListFragment) view).onReviewListLoaded(response);
            } else {
                ((CallShowListFragment) view).onReviewListLoadMore(response);
            }
        }, throwable -> {
            if (getView() instanceof CallShowListFragment) {
                ((CallShowListFragment) getView()).refreshTabSelection();
            }
        }));
    }
}
