package defaultpackage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches the remote config JSON from its url off the main thread and reports it on the main thread. */
public class ConfigRequest {

    public interface ResponseCallback {
        void onSuccess(JSONObject config);

        void onFailure(String error);
    }

    public final Context context;
    public final ResponseCallback callback;
    public final boolean isUpdate;
    public final String url;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ConfigRequest(Context context, ResponseCallback callback, boolean isUpdate, String url) {
        this.context = context;
        this.callback = callback;
        this.isUpdate = isUpdate;
        this.url = url;
    }

    public void execute() {
        new Thread(() -> {
            try {
                OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(15, TimeUnit.SECONDS).build();
                Request.Builder request = new Request.Builder().url(url);
                if (isUpdate) {
                    request.header("Cache-Control", "no-cache");
                }
                try (Response response = client.newCall(request.build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        fail("HTTP " + response.code());
                        return;
                    }
                    JSONObject config = new JSONObject(response.body().string());
                    mainHandler.post(() -> callback.onSuccess(config));
                }
            } catch (Exception e) {
                fail(String.valueOf(e.getMessage()));
            }
        }).start();
    }

    public void fail(String error) {
        mainHandler.post(() -> callback.onFailure(error));
    }
}
