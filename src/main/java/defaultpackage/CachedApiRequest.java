/*
 * Fetches a JSON response by POST, caches successful responses in memory and in SharedPrefs for up
 * to cacheExpireMillis, and hands either the response's data object or an error message to a
 * ResultCallback. register records whether the caller is on the main thread and passes this object
 * to TaskExecutor; doInBackground serves a fresh cached reply, holds back requests after a recent
 * failure, checks the network, then sends the request with this as its callback. Replies return
 * through onResponse, onFailure or onError. The cache map and lastErrorTime are static and shared
 * by every instance.
 */
package defaultpackage;

import network.http.client.request.HttpRequest;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CachedApiRequest extends AdReadyListener implements HttpRequest.Callback {
    /**
     * 14,400,000 ms is four hours.
     */
    public static long cacheExpireMillis = 14400000L;
    /**
     * WeakHashMap holds keys weakly, so an entry can vanish once nothing else references its key
     * string; SharedPrefs is the lasting copy.
     */
    public static Map<String, String> memoryCache = new WeakHashMap<>();
    /**
     * Static, so one failure holds back every instance; starting at zero keeps the first request
     * from being held back.
     */
    public static long lastErrorTime = 0;
    public Context context;
    public boolean isMainThread;
    public String cacheKey = StringDecoder.decode("");
    public String requestUrl;
    public ResultCallback callback;
    public boolean forceRefresh;

    public CachedApiRequest(Context context, ResultCallback callback, Boolean forceRefresh, String requestUrl) {
        this.context = context;
        this.callback = callback;
        // Unboxing means forceRefresh must not be null, or the constructor throws
        // NullPointerException.
        this.forceRefresh = forceRefresh;
        this.requestUrl = requestUrl;
    }

    public void register() {
        // Captured on the calling thread before the background hand-off, so results later return
        // to the main thread only if register was called there.
        this.isMainThread = Looper.myLooper() == Looper.getMainLooper();
        TaskExecutor.getInstance().execute(this);
    }

    @Override
    public void onFailure(int requestId, Throwable e) {
        // Records the failure time so doInBackground refuses non-forced requests for the next 30
        // minutes.
        lastErrorTime = System.currentTimeMillis();
        deliverResult(AdRateHelper.create(AdRateHelper.REQUEST_FAILED, StringDecoder.decode("") + e.getMessage()));
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onResponse(int requestId, String result) {
        if (TextUtils.isEmpty(result)) {
            deliverResult(AdRateHelper.create(AdRateHelper.RESPONSE_ERROR, StringDecoder.decode("")));
        } else {
            // Only status-200 replies are cached, stamped with the current time and Base64-encoded
            // for SharedPrefs; the reply is parsed either way, so a non-200 status still reaches
            // the callback as an error.
            if (isSuccessResponse(result)) {
                String jsonToCache = new CacheEntry(System.currentTimeMillis(), result).toString();
                memoryCache.put(this.cacheKey, jsonToCache);
                SharedPrefs.putString(this.context, this.cacheKey, Base64.encodeToString(jsonToCache.getBytes(), Base64.DEFAULT));
            }
            parseResponse(result);
        }
    }

    private boolean isSuccessResponse(String responseString) {
        try {
            // Non-JSON text or a missing status field counts as failure.
            return new JSONObject(responseString).optInt(StringDecoder.decode(""), -1) == 200;
        } catch (JSONException e) {
            return false;
        }
    }

    public final void parseResponse(String responseString) {
        try {
            JSONObject jsonResponse = new JSONObject(responseString);
            int status = jsonResponse.optInt(StringDecoder.decode(""), -1);
            // For example, status 404 delivers RESPONSE_ERROR with "404" appended. The data object
            // may be null when its field is absent. Off the main thread, an exception thrown by
            // onResult is caught below, so the callback can also receive an error message.
            if (status == 200) {
                final JSONObject data = jsonResponse.optJSONObject(StringDecoder.decode(""));
                if (this.callback != null) {
                    if (this.isMainThread) {
                        TaskExecutor.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Reads the callback field when the runnable runs, not when it is
                                // posted.
                                CachedApiRequest.getCallback(CachedApiRequest.this).onResult(data);
                            }
                        });
                    } else {
                        this.callback.onResult(data);
                    }
                }
            } else {
                deliverResult(AdRateHelper.create(AdRateHelper.RESPONSE_ERROR, StringDecoder.decode("") + status));
            }
        } catch (Exception e) {
            deliverResult(AdRateHelper.create(AdRateHelper.RESPONSE_ERROR, StringDecoder.decode("") + e.getMessage()));
        }
    }

    /**
     * Only the message string is delivered; with no callback the result is dropped.
     */
    public void deliverResult(final AdRateHelper response) {
        if (this.callback != null) {
            if (this.isMainThread) {
                TaskExecutor.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        CachedApiRequest.getCallback(CachedApiRequest.this).onResult(response.getMessage());
                    }
                });
            } else {
                this.callback.onResult(response.getMessage());
            }
        }
    }

    public static ResultCallback getCallback(CachedApiRequest request) {
        return request.callback;
    }

    @Override
    public void doInBackground() {
        // The class-wide lock makes all instances take turns through the cache read, the throttle
        // check and the request setup.
        synchronized (CachedApiRequest.class) {
            if (!this.forceRefresh) {
                String cacheJson = memoryCache.get(this.cacheKey);
                if (TextUtils.isEmpty(cacheJson)) {
                    // On a memory miss the SharedPrefs copy is decoded; a missing entry yields an
                    // empty string, which fails the check below.
                    cacheJson = new String(Base64.decode(SharedPrefs.getPreferences(this.context).getString(this.cacheKey, ""), Base64.DEFAULT));
                    memoryCache.put(this.cacheKey, cacheJson);
                }
                // Serve the cached response while it is still fresh
                if (!TextUtils.isEmpty(cacheJson)) {
                    CacheEntry cache = CacheEntry.parse(cacheJson);
                    if (cache != null) {
                        // Example: saved at T and read at T plus three hours, 10,800,000 is under
                        // 14,400,000 and the cached reply is served; at T plus five hours the
                        // request goes on.
                        if (System.currentTimeMillis() - cache.getTimestamp() < cacheExpireMillis) {
                            parseResponse(cache.getData());
                            return;
                        }
                    }
                }
                // Hold back new requests for a while after a failed one
                if (System.currentTimeMillis() - lastErrorTime < 1800000L) {
                    deliverResult(AdRateHelper.create(AdRateHelper.THROTTLED, StringDecoder.decode("")));
                    return;
                }
            }
            if (!AppUtils.isNetworkAvailable(this.context)) {
                deliverResult(AdRateHelper.create(AdRateHelper.NO_NETWORK, StringDecoder.decode("")));
                return;
            }
            // Optional fields are added only when non-empty; a JSONException is printed and the
            // request is still sent with whatever was already put.
            JSONObject params = new JSONObject();
            try {
                int versionCode = AppUtils.getVersionCode(this.context);
                params.put(StringDecoder.decode(""), AppUtils.getPackageName(this.context));
                params.put(StringDecoder.decode(""), versionCode);
                params.put(StringDecoder.decode(""), Preferences.getInstance().getDeviceId());
                String androidId = Preferences.getInstance().getAndroidId();
                if (!TextUtils.isEmpty(androidId)) {
                    params.put(StringDecoder.decode(""), androidId);
                }
                params.put(StringDecoder.decode(""), Build.BRAND.toLowerCase());
                String str = RemoteConfig2.getInstance().getToken();
                if (!TextUtils.isEmpty(str)) {
                    params.put(StringDecoder.decode(""), str);
                }
                String paoBaiCheId = Preferences.getInstance().getPaoBaiCheId();
                if (!TextUtils.isEmpty(paoBaiCheId)) {
                    params.put(StringDecoder.decode(""), paoBaiCheId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Registers this object as the callback so onResponse and onFailure come back to it.
            HttpRequest request = new HttpRequest(this.requestUrl, HttpRequest.Method.POST);

            request.setJson(true);
            request.setBody(params.toString());
            request.setCallback(this);
            request.send(this.isMainThread);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Unlike onFailure, this does not set lastErrorTime, so later requests are not held back.
        deliverResult(AdRateHelper.create(AdRateHelper.RESPONSE_ERROR, StringDecoder.decode("") + e.getMessage()));
    }

    /**
     * The String overload carries error messages; the JSONObject overload carries the data object
     * of a status-200 reply.
     */
    public interface ResultCallback {
        void onResult(String str);

        void onResult(JSONObject jSONObject);
    }
}
