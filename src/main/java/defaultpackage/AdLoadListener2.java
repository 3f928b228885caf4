package defaultpackage;

import android.os.Bundle;

import java.util.Map;

public interface AdLoadListener2 {

    default void onRequest(AbstractAdController controller) {
    }

    default void onLoaded(AbstractAdController controller) {
    }

    default void onFailed(AbstractAdController controller) {
    }

    default void onError(AbstractAdController controller, String error) {
    }

    default void onShow(AbstractAdController controller) {
    }

    default void onClick(AbstractAdController controller) {
    }

    default void onClose() {
    }

    default void onDismiss() {
    }

    default void onFinish() {
    }

    default void onRendered() {
    }

    default void onRenderSuccess() {
    }

    default void onVideoComplete() {
    }

    default void onSkippedVideo() {
    }

    default void onAdCallback(int behaviorCode, boolean success, int code, Bundle bundle, Map map) {
    }
}
