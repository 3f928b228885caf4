package defaultpackage;

import android.content.Context;
import android.widget.Toast;

import com.landelor.camera.bean.EmotionBean;
import com.landelor.camera.bean.face.BaseFaceScanBean;

import java.util.List;

/** The screen that FaceDetectPresenter reports detection results to. */
public interface FeatureHost extends MvpView {

    int getDetectType();

    void onFacesDetected(List list);

    void onFaceDetected(BaseFaceScanBean bean);

    /** No face was found; screens that show nothing special for it keep this. */
    default void showNoResult() {
    }

    default void showMessage(String message) {
        if (this instanceof Context) {
            Toast.makeText((Context) this, message, Toast.LENGTH_SHORT).show();
        }
    }

    default void onLoadingStateChanged(boolean loading, boolean cancelable) {
    }

    default void onProcessFailed() {
    }

    void showErrorDialog(boolean finish, int messageId, int cancelId, int retryId);

    static EmotUnlocks getInstance() {
        return EmotUnlocks.INSTANCE;
    }

    /** Which emotion templates the user has already unlocked (by watching an ad): the editor's EmotionUnlockManager. */
    class EmotUnlocks {
        public static final EmotUnlocks INSTANCE = new EmotUnlocks();

        public boolean isUnlockable(EmotionBean emot) {
            return emot != null && EmotionUnlockManager.getInstance().isLocked(emot);
        }

        public void recordUnlock(EmotionBean emot) {
            EmotionUnlockManager.getInstance().unlock(emot);
        }
    }
}
