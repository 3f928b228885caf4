package defaultpackage;

import com.telderix.show.bean.response.MainClassifyReviewResponse;

import java.util.List;

/** The user's liked call shows, kept by CallShowManager. */
public class StartupTaskRunner {
    public static final StartupTaskRunner INSTANCE = new StartupTaskRunner();

    public static StartupTaskRunner getInstance() {
        return INSTANCE;
    }

    public boolean isLiked(String videoUrl) {
        if (videoUrl == null) {
            return false;
        }
        List<MainClassifyReviewResponse.ShowListBean> likes = CallShowManager.getInstance().getLikeList();
        for (MainClassifyReviewResponse.ShowListBean bean : likes) {
            if (videoUrl.equals(bean.getVideoUrl())) {
                return true;
            }
        }
        return false;
    }

    public void addLike(MainClassifyReviewResponse.ShowListBean show) {
        CallShowManager.getInstance().addLike(show);
    }

    public void removeLike(MainClassifyReviewResponse.ShowListBean show) {
        CallShowManager.getInstance().removeLike(show);
    }
}
