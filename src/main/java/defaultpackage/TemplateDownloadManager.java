package defaultpackage;

import java.util.HashMap;
import java.util.Map;

/** Collage template downloads, as kept by DownloadTaskManager under each template's package name. */
public class TemplateDownloadManager {

    public static final TemplateDownloadManager INSTANCE = new TemplateDownloadManager();

    public final Map<DownloadCallback, DownloadObserver> observers = new HashMap<>();

    public static TemplateDownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addDownloadCallback(final DownloadCallback callback) {
        if (callback == null || observers.containsKey(callback)) {
            return;
        }
        DownloadObserver observer = new DownloadObserver() {
            @Override
            public String getKey() {
                return callback.getPackageName();
            }

            @Override
            public void onProgress(String key, int progress) {
                callback.onProgress(key, progress);
            }

            @Override
            public void onFailed(String key) {
                callback.onFailed(key);
            }
        };
        observers.put(callback, observer);
        DownloadTaskManager.getInstance().addListener(observer);
    }

    public synchronized void removeDownloadCallback(DownloadCallback callback) {
        DownloadObserver observer = observers.remove(callback);
        if (observer != null) {
            DownloadTaskManager.getInstance().removeListener(observer);
        }
    }

    /** 1 when nothing is downloading for the package (DownloadTaskManager's default status). */
    public int getDownloadState(String packageName) {
        return DownloadTaskManager.getInstance().getStatus(packageName);
    }

    public int getDownloadProgress(String packageName) {
        return DownloadTaskManager.getInstance().getProgress(packageName);
    }
}
