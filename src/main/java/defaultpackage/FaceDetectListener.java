package defaultpackage;

import com.landelor.camera.bean.face.BabyPredictResultBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;

import java.util.List;

/** A screen that BabyReportCard scans faces and predicts a baby for; what a screen doesn't show stays a no-op. */
public interface FaceDetectListener extends BabyCardView {

    @Override
    default void refresh() {
    }

    @Override
    default int getFaceType() {
        return this instanceof FeatureHost ? ((FeatureHost) this).getDetectType() : -1;
    }

    @Override
    default void showFaces(List<BaseFaceScanBean> faces) {
    }

    @Override
    default void showBabyResult(BabyPredictResultBean bean) {
    }

    @Override
    default void showError(boolean cancelable, int msgResId, int btnCancelTvResId, int btnOkTvResId) {
        if (this instanceof FeatureHost) {
            ((FeatureHost) this).showErrorDialog(cancelable, msgResId, btnCancelTvResId, btnOkTvResId);
        }
    }

    default void onPairSelected(String leftPath, String rightPath) {
    }

    default void onNoFaceDetected() {
    }

    default void onDetectFailed() {
    }

    default void onDetectFailed(String message) {
    }

    default void onDetectError(String message, String code) {
    }

    default void onDetectStatus(String status) {
    }

    default void onDetectCanceled() {
    }

    default String getExtraParam() {
        return null;
    }

    default void onStatusIdle() {
    }

    default void onStatusChanged(String status) {
    }

    default void onReportReady() {
    }

    default void trackEvent(String result, String key) {
    }

    default void onNoop(String placement, String msg) {
    }
}
