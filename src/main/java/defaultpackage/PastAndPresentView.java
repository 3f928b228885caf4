package defaultpackage;

import com.landelor.base.framework.BaseResponse;
import com.landelor.camera.bean.response.PastAndPresentResponse;

public interface PastAndPresentView extends MvpView {

    void showResult(BaseResponse<PastAndPresentResponse> response);

    void onError();
}
