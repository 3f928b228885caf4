package defaultpackage;

import java.io.File;

public interface DownloadCallback<T> {
    default void onDownloaded(File source, String imageUri, int code) {
    }

    default void onSuccess(T item) {
    }

    default void onProgress(long total, long current) {
    }

    default String getPackageName() {
        return null;
    }

    default void onProgress(String packageName, int progress) {
    }

    default void onFailed(String packageName) {
    }
}
