/*
 * View callback that receives either a loaded classify review response or a load failure.
 */
package defaultpackage;

import com.telderix.show.bean.response.MainClassifyReviewResponse;

public interface ShowLoader extends MvpView {

    void onDataLoaded(MainClassifyReviewResponse response);

    void onLoadFailed();
}
