package defaultpackage;

import android.support.annotation.NonNull;

import java.util.List;

public interface DetectionListener {
    /**
     * 人脸信息列表
     *
     * @param taskList 任务列表
     */
    void onListLoaded(@NonNull List<FaceResponse> taskList);

    /**
     * 加载失败
     *
     * @param throwable 异常抛出
     */
    void onLoadFailed(@NonNull Exception throwable);

    default void onDetected(@NonNull List<DetectionResult> results) {
        onListLoaded(new java.util.ArrayList<FaceResponse>(results));
    }

    default void onError(@NonNull Exception e) {
        onLoadFailed(e);
    }
}
