package defaultpackage;

import com.telderix.show.bean.response.MainClassifyReviewResponse;

/** The call show that the user applied, kept as JSON by ApplySettingStore. */
public class ShowCache {
    public MainClassifyReviewResponse.ShowListBean show;
    /** The downloaded video that the call screen plays. */
    public String path;

    public ShowCache(MainClassifyReviewResponse.ShowListBean show, String path) {
        this.show = show;
        this.path = path;
    }

    public MainClassifyReviewResponse.ShowListBean getShow() {
        return show;
    }

    public MainClassifyReviewResponse.ShowListBean getShowBean() {
        return show;
    }
}
