package defaultpackage;

import android.os.Handler;
import android.os.Looper;

import com.landelor.base.http.download.httpdownload.DownState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a request's url to its save path with OkHttp. The listener hears onStart, then
 * onProgress(total, done), then onSuccess or onFailure, and last onFinish, all on the main thread.
 */
public class Downloader {

    public static final Downloader INSTANCE = new Downloader();
    public static final String ASSET_URL = "file:///android_asset/";

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public OkHttpClient client;

    public static Downloader getInstance() {
        return INSTANCE;
    }

    public static Downloader getDownloader() {
        return INSTANCE;
    }

    public synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS).build();
        }
        return client;
    }

    public void download(final DownloadRequest request, final DownloadListener2<DownloadRequest> listener) {
        request.setState(DownState.START);
        mainHandler.post(listener::onStart);
        if (request.getUrl().startsWith(ASSET_URL)) {
            new Thread(() -> copyAsset(request, listener)).start();
            return;
        }
        Call call = client().newCall(new Request.Builder().url(request.getUrl()).build());
        request.setWorker(new DownloadWorker(call));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(request, listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    save(request, listener, response);
                    request.setState(DownState.FINISH);
                    mainHandler.post(() -> {
                        listener.onSuccess(request);
                        listener.onFinish();
                    });
                } catch (IOException e) {
                    fail(request, listener, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    public void save(DownloadRequest request, DownloadListener2<DownloadRequest> listener, Response response) throws IOException {
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("HTTP " + response.code());
        }
        File file = new File(request.getSavePath());
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long total = response.body().contentLength();
        request.setTotalBytes(total);
        request.setState(DownState.DOWN);
        long done = 0;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                request.setDownloadedBytes(done);
                final long now = done;
                mainHandler.post(() -> listener.onProgress(total, now));
            }
        }
    }

    /** The app's bundled data (the emoticons) names its files by asset URL, which OkHttp can't fetch: they are copied. */
    public void copyAsset(DownloadRequest request, DownloadListener2<DownloadRequest> listener) {
        File file = new File(request.getSavePath());
        file.getParentFile().mkdirs();
        try (InputStream in = AppContextHolder.getContext().getAssets().open(request.getUrl().substring(ASSET_URL.length()));
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            request.setState(DownState.FINISH);
            mainHandler.post(() -> {
                listener.onSuccess(request);
                listener.onFinish();
            });
        } catch (IOException e) {
            fail(request, listener, e);
        }
    }

    public void fail(DownloadRequest request, DownloadListener2<DownloadRequest> listener, Throwable error) {
        request.setState(DownState.ERROR);
        if (request.getSavePath() != null) {
            new File(request.getSavePath()).delete();
        }
        mainHandler.post(() -> {
            listener.onFailure(error);
            listener.onFinish();
        });
    }

    /** Stops every download that is still running. */
    public void release() {
        if (client != null) {
            client.dispatcher().cancelAll();
        }
    }
}
