package defaultpackage;

import android.view.ViewGroup;

public interface AdContent extends MvpView {

    default void createAdView(boolean notReady, boolean flag) {
    }

    default void onClick() {
    }

    default ViewGroup getAdContainerView() {
        return null;
    }

    default String getPageKey() {
        return getClass().getSimpleName();
    }

    default int getLayoutRes() {
        return 0;
    }

    default void onAdClose() {
    }

    default void onAdReady() {
    }

    default void onAdRequestStart() {
    }

    /** Loads what the page shows below its content once the ad type is known. */
    default void loadBottomContent() {
    }

    default void onAdStateChanged(boolean adShowing, boolean adExist) {
    }

    default int getAdLayoutId() {
        return getLayoutRes();
    }

    default int getFullScreenAdLayoutId() {
        return getLayoutRes();
    }

    default int[] getAdMargins() {
        return new int[4];
    }

    default int[] getPadding() {
        return new int[4];
    }
}
