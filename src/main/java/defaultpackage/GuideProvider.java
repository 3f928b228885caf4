package defaultpackage;

import android.content.Context;

import com.telderix.show.bean.GuideBean;
import com.telderix.show.bean.response.MainClassifyReviewResponse;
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
        list.add(new GuideBean(2, "推荐", 0, false, 0, "recommend"));
        return list;
    }

    public void requestReviewList(int categoryId, int page, boolean refresh) {
        MvpView view = getView();
        if (!(view instanceof CallShowListFragment)) {
            return;
        }
        List<MainClassifyReviewResponse.ShowListBean> list = CallShowManager.getInstance().getPage(categoryId, page);
        if (list == null) {
            list = new ArrayList<>();
        }
        MainClassifyReviewResponse response = new MainClassifyReviewResponse(page, list.size(), false, list.size(), list);
        if (page <= 1) {
            ((CallShowListFragment) view).onReviewListLoaded(response);
        } else {
            ((CallShowListFragment) view).onReviewListLoadMore(response);
        }
    }
}
