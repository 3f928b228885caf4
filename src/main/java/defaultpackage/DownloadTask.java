package defaultpackage;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.Serializable;

/** One file to download: its url and local path, and for store content the key, type and the downloader that runs it. */
public class DownloadTask {

    public String key;
    public String url;
    public String path;
    public int type;
    public Context context;
    public Handler handler;
    public Serializable ext;
    public int contentId;
    public FileDownloader<Serializable> downloader;

    public DownloadTask() {
    }

    public DownloadTask(String key, String url, int type, Context context, Handler handler, Serializable ext, int contentId) {
        this.key = key;
        this.url = url;
        this.type = type;
        this.context = context;
        this.handler = handler;
        this.ext = ext;
        this.contentId = contentId;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public int getContentId() {
        return contentId;
    }

    /** Starts downloading into path with the given number of threads. */
    public void start(String path, int threadCount) {
        this.path = path;
        downloader = new FileDownloader<>(url, path, threadCount, context, handler, ext, type);
        new Thread(() -> {
            downloader.createPlan();
            downloader.start();
        }).start();
    }

    public void stop() {
        if (downloader != null) {
            downloader.pause();
        }
    }

    public void cancel() {
        stop();
        if (path != null) {
            new File(path).delete();
        }
    }
}
