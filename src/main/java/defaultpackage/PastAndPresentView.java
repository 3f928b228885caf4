package defaultpackage;

import com.landelor.base.framework.BaseResponse;
import com.landelor.camera.bean.response.PastAndPresentResponse;

public interface PastAndPresentView extends MvpView {

    void onResponseLoaded(PastAndPresentResponse response);

    default void showResult(BaseResponse<PastAndPresentResponse> response) {
        onResponseLoaded(response == null ? null : response.data);
    }

    void onError();
}
