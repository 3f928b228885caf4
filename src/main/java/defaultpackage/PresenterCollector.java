package defaultpackage;

import com.telderix.show.bean.response.MainClassifyReviewResponse;

/** View of WallPaperPresenter: told when a page of call-show videos is ready, failed or empty. */
public interface PresenterCollector extends MvpView {

    void onPageInfoLoaded(MainClassifyReviewResponse data);

    void onPageInfoFailed(MainClassifyReviewResponse data);

    void onPageInfoEmpty();
}
