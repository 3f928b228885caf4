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
}
