package defaultpackage;

import com.telderix.show.bean.response.MainClassifyReviewResponse;

/** The call-show detail list: receives pages of shows and the state of an upload. */
public interface ShowRouter extends MvpView {

    void onShowListLoaded(MainClassifyReviewResponse response);

    void onLoadEnd();

    void onUploadSuccess(boolean isDynamic);

    void showUploading(boolean isFirstIn);
}
