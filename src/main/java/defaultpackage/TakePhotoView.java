package defaultpackage;

/** The camera screen as its TakePhotoPresenter drives it. */
public interface TakePhotoView extends MvpView {

    void pauseCamera();

    void onPhotoPickedCallback(String path);
}
