package defaultpackage;

import com.landelor.camera.bean.response.PreviousLifeResponse;

public interface PreviousLifeView extends MvpView {

    void onPreviousLife(PreviousLifeResponse Response);

}
