package defaultpackage;

/** A view that a BasePresenter attaches to. */
public interface MvpView {
}
