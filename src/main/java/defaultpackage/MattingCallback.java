/*
 * View callback for matting: implementers must handle onResult and onMattingLoaded, while the
 * loading, completion, failure, emotion-list and download hooks default to doing nothing.
 */
package defaultpackage;

import android.graphics.Bitmap;

import com.landelor.camera.bean.EmotionBean;
import com.landelor.camera.bean.MattingBean;

import java.util.List;

public interface MattingCallback extends MvpView {
    void onResult(boolean success, Bitmap image);

    void onMattingLoaded(List<MattingBean> mattingList);

    default void onComplete() {
    }

    default void onLoadFailed() {
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void setEmotionList(List<EmotionBean> list) {
    }

    default void onDownloadResult(String url, String filePath) {
    }
}
