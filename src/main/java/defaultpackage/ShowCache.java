package defaultpackage;

import com.telderix.show.bean.response.MainClassifyReviewResponse;

/** The call show that the user applied, kept as JSON by ApplySettingStore. */
public class ShowCache {
    public MainClassifyReviewResponse.ShowListBean show;

    public ShowCache(MainClassifyReviewResponse.ShowListBean show) {
        this.show = show;
    }

    public MainClassifyReviewResponse.ShowListBean getShow() {
        return show;
    }

    public MainClassifyReviewResponse.ShowListBean getShowBean() {
        return show;
    }
}
