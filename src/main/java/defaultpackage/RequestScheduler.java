package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the config requests one after another and keeps the refresh interval and the time of the
 * last sync. Requests go to the config server url once one is set; without it they fail.
 */
public class RequestScheduler {

    public static RequestScheduler instance;

    public final SharedPreferences prefs;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final OkHttpClient client = new OkHttpClient();
    public long interval;
    public String serverUrl;

    public RequestScheduler(Context context) {
        prefs = context.getSharedPreferences("request_scheduler", Context.MODE_PRIVATE);
    }

    public static synchronized RequestScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new RequestScheduler(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getInterval() {
        return interval;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public long getLastSyncTime() {
        return prefs.getLong("last_sync_time", 0L);
    }

    public void setLastSyncTime(long time) {
        prefs.edit().putLong("last_sync_time", time).apply();
    }

    public void enqueue(final AdCallback.Request request) {
        executor.execute(() -> {
            if (TextUtils.isEmpty(serverUrl)) {
                fail(request, new FetchError("no config server url"));
                return;
            }
            try {
                JSONObject body = new JSONObject();
                body.put("scene", request.sceneKey);
                body.put("type", request.typeId);
                JSONArray ids = new JSONArray();
                if (request.typeIds != null) {
                    for (int id : request.typeIds) {
                        ids.put(id);
                    }
                }
                body.put("ids", ids);
                body.put("forced", request.forced);
                okhttp3.Request httpRequest = new okhttp3.Request.Builder().url(serverUrl)
                        .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                        .build();
                try (Response response = client.newCall(httpRequest).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        fail(request, new FetchError("config request failed: " + response.code()));
                        return;
                    }
                    final JSONObject json = new JSONObject(response.body().string());
                    setLastSyncTime(System.currentTimeMillis());
                    mainHandler.post(() -> request.requestType.onSuccess(json));
                }
            } catch (Exception e) {
                fail(request, new FetchError("config request failed", e));
            }
        });
    }

    public final void fail(final AdCallback.Request request, final FetchError error) {
        mainHandler.post(() -> request.requestType.onFailure(error));
    }
}
