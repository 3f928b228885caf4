package defaultpackage;

import com.landelor.base.framework.BaseResponse;
import com.landelor.camera.bean.response.PreviousLifeResponse;

public interface PreviousLifeView extends MvpView {

    void onPreviousLife(PreviousLifeResponse Response);

    void hideLoading();

    default void showResult(BaseResponse<PreviousLifeResponse> response) {
        onPreviousLife(response == null ? null : response.data);
    }

}
