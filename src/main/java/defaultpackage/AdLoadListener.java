package defaultpackage;

import android.os.Bundle;

import java.util.Map;

public interface AdLoadListener extends AdLoadListener2 {

    default void onAdLoaded(AdInfo info) {
    }

    default void onAdReady(AdInfo info) {
    }

    default void onAdShow() {
    }

    default void onAdClick() {
    }

    default void onAdInteraction(AdInfo info) {
    }

    default void onAdClosed() {
    }

    default void onAdShowFailed(AdInfo info) {
    }

    default void onAdSkip(AdInfo info) {
    }

    default void onVideoError() {
    }

    default void onRenderFail(AdInfo info, String msg) {
    }

    default void onRewardResult(int diamond, boolean isSuccess, int reward, Bundle bundle, Map map) {
    }

    @Override
    default void onLoaded(AbstractAdController controller) {
        onAdLoaded(controller);
    }

    @Override
    default void onShow(AbstractAdController controller) {
        onAdShow();
    }

    @Override
    default void onClick(AbstractAdController controller) {
        onAdClick();
        onAdInteraction(controller);
    }

    @Override
    default void onFailed(AbstractAdController controller) {
        onRenderFail(controller, null);
    }

    @Override
    default void onError(AbstractAdController controller, String error) {
        onRenderFail(controller, error);
    }

    @Override
    default void onRendered() {
        onRenderSuccess();
    }

    @Override
    default void onClose() {
        onAdClosed();
    }

    @Override
    default void onDismiss() {
        onAdClosed();
    }

    @Override
    default void onAdCallback(int behaviorCode, boolean success, int code, Bundle bundle, Map map) {
        onRewardResult(behaviorCode, success, code, bundle, map);
    }
}
