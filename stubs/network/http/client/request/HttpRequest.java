// Stand-in for the network.http.client library's HttpRequest: sends the request through OkHttp and reports to its callback.
package network.http.client.request;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {
    public static final OkHttpClient CLIENT = new OkHttpClient();
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    public enum Method {
        GET,
        POST
    }

    public interface Callback {
        void onResponse(int requestId, String result);

        default void onFailure(int requestId, Throwable e) {
        }

        default void onError(int requestId, Throwable e) {
        }

        default void onError(Throwable e) {
        }

        default void onException(Throwable e) {
        }

        default void onFinish() {
        }

        default void onComplete() {
        }
    }

    public final String url;
    public final Method method;
    public final int requestId;
    public boolean encrypt;
    public boolean json;
    public String body = "";
    public Callback callback;

    public static int nextId;

    public HttpRequest(String url, Method method) {
        this.url = url;
        this.method = method;
        synchronized (HttpRequest.class) {
            this.requestId = ++nextId;
        }
    }

    // The library's body encryption is not known; the body is sent as it is.
    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setJson(boolean json) {
        this.json = json;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void send(final boolean onMainThread) {
        Request.Builder builder = new Request.Builder().url(url);
        if (method == Method.POST) {
            builder.post(RequestBody.create(json ? JSON : TEXT, body == null ? "" : body));
        }
        CLIENT.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                deliver(onMainThread, null, e);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                try {
                    String text = response.body() != null ? response.body().string() : "";
                    if (response.isSuccessful()) {
                        deliver(onMainThread, text, null);
                    } else {
                        deliver(onMainThread, null, new IOException("HTTP " + response.code()));
                    }
                } catch (IOException e) {
                    deliver(onMainThread, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    public void deliver(boolean onMainThread, final String result, final Throwable error) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (error != null) {
                    callback.onFailure(requestId, error);
                    callback.onError(requestId, error);
                } else {
                    try {
                        callback.onResponse(requestId, result);
                    } catch (Exception e) {
                        callback.onException(e);
                        callback.onError(e);
                    }
                }
                callback.onFinish();
                callback.onComplete();
            }
        };
        if (onMainThread) {
            new Handler(Looper.getMainLooper()).post(task);
        } else {
            task.run();
        }
    }
}
