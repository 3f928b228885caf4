package defaultpackage;

import android.view.ViewGroup;

/** A report screen that hosts ads: the AdContent its AdController reports to. */
public interface AdContainerHost extends AdContent {

    default ViewGroup getAdContainerView() {
        return null;
    }

    default int[] getFloatViewParams() {
        return new int[4];
    }

    default void onAdClose() {
    }

    default void onAdLoad(String msg) {
    }

    default void onEntranceAdShow() {
    }

    default int getLayoutId2() {
        return 0;
    }
}
