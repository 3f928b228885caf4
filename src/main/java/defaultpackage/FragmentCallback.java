package defaultpackage;

import android.view.View;

import com.telderix.show.bean.response.MainClassifyReviewResponse;

/** A list fragment that its presenter hands the loaded pages to. */
public interface FragmentCallback extends MvpView {

    void refreshTabSelection();

    void onReviewListLoaded(MainClassifyReviewResponse response);

    void onReviewListLoadMore(MainClassifyReviewResponse response);

    void onViewClick(View view);
}
