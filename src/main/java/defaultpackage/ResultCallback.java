package defaultpackage;

import android.support.annotation.NonNull;

/**
 * 结果回调
 */
public interface ResultCallback extends BaseCallback {
    /**
     * Receives a non-null result when the operation completes.
     */
    void accept(@NonNull FaceResult result);
}
