package defaultpackage;

/** A view that a BasePresenter attaches to. */
public interface MvpView {

    default void showToast2(String msg) {
        ToastUtils.show(msg);
    }

    default void initPresenter() {
    }

    default void onViewDetached() {
    }
}
