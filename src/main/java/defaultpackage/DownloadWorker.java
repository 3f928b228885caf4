package defaultpackage;

import com.landelor.camera.bean.StoreOnlineBean;

import okhttp3.Call;

/**
 * Runs one download: either the HTTP call of a download request, or a store item's file, which
 * DownloadTaskManager's task fetches with the given number of threads and follows through its
 * handler.
 */
public class DownloadWorker {

    public Call call;
    public StoreOnlineBean content;
    public int type;

    public DownloadWorker(Call call) {
        this.call = call;
    }

    public DownloadWorker(StoreOnlineBean content, int type) {
        this.content = content;
        this.type = type;
    }

    /** params: url, local file, thread count. */
    public void execute(String... params) {
        String url = params[0];
        String file = params[1];
        int threads = params.length > 2 ? Integer.parseInt(params[2]) : 1;
        DownloadTask task = DownloadTaskManager.getInstance().getOrCreateTask(url, url, type, content, 0);
        task.start(file, threads);
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
