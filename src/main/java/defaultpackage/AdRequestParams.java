package defaultpackage;

public interface AdRequestParams extends LifecycleOwner, MvpView {
}
