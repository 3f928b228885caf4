package defaultpackage;

import com.landelor.camera.bean.face.BabyPredictResultBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;

import java.util.List;

public interface BabyCardView extends MvpView {

    void refresh();

    int getFaceType();

    void showFaces(List<BaseFaceScanBean> faces);

    void showBabyResult(BabyPredictResultBean bean);

    void showError(boolean cancelable, int msgResId, int btnCancelTvResId, int btnOkTvResId);
}
