package defaultpackage;

/**
 * Receives the outcome of a matting operation.
 */
public interface MattingView extends MvpView {

    void onSuccess(String path);

    void onError(String message,String path);
}
