package defaultpackage;

/**
 * Every callback defaults to a no-op; onSuccess and onProgress also hand on to onDownloadSuccess and onDownloadProgress.
 */
public abstract class DownloadListener2<T> {

    public void onStart(){

    }

    public void onSuccess(T t) {
        onDownloadSuccess(t);
    }

    public void onDownloadSuccess(T t) {
    }

    public void onFailure(Throwable throwable) {
        onError(throwable);
    }

    public void onFinish() {
    }

    public  void onError(Throwable throwable){

    }

    public void onProgress(long totalSize, long progressSize) {
        onDownloadProgress(progressSize, totalSize);
    }

    public void onDownloadProgress(long downloadedSize, long totalSize) {
    }

}
