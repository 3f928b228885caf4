package defaultpackage;

import android.os.Bundle;

import java.util.Map;

public interface AdListener {

    default void onEvent(int event, boolean isConsumed, int type, Bundle data, Map extra) {
    }

    default void onLoaded(AdResult adResult) {
    }

    default void onFailed(AdResult adResult) {
    }

    default void onError(AdResult adResult, String error) {
    }

    default void onClosed(AdResult adResult) {
    }

    default void onDismiss() {
    }

    default void onShown(AdResult adResult) {
    }

    default void onRenderSuccess() {
    }

    default void onSkippedVideo() {
    }

    default void onVideoComplete() {
    }

    default void onIdle(AdResult adResult) {
    }
}
