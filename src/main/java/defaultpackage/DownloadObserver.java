package defaultpackage;

/** Follows the download of one store item, by its key. */
public interface DownloadObserver {

    String getKey();

    void onProgress(String key, int progress);

    void onFailed(String key);
}
