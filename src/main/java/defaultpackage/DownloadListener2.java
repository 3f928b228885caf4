package defaultpackage;

/**
 * onStart and onError default to no-ops. Only onSuccess and onProgress must be implemented.
 */
public abstract class DownloadListener2<T> {

    public void onStart(){

    }

    public abstract void onSuccess(T t);

    public  void onError(Throwable throwable){

    }

    public  abstract void onProgress(long totalSize, long progressSize);

}
