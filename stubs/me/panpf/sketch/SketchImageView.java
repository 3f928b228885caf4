// Stand-in for Sketch's me.panpf.sketch.SketchImageView: an ImageView that loads an image uri in the background with BitmapFactory.
package me.panpf.sketch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.panpf.sketch.request.DisplayOptions;
import me.panpf.sketch.viewfun.FunctionCallbackView;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SketchImageView extends FunctionCallbackView {
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    public static final OkHttpClient CLIENT = new OkHttpClient();

    public final DisplayOptions options = new DisplayOptions();
    public String uri;

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisplayOptions getOptions() {
        return options;
    }

    public String getImageUri() {
        return uri;
    }

    // Loads http(s), file, content, asset:// (or file:///android_asset/) and drawable:// uris and plain file paths.
    public boolean setImageUrl(final String uri) {
        this.uri = uri;
        if (uri == null || uri.isEmpty()) {
            return false;
        }
        final Context context = getContext();
        EXECUTOR.execute(() -> {
            final Bitmap bitmap = decode(context, uri);
            post(() -> {
                if (bitmap != null && uri.equals(this.uri)) {
                    setImageBitmap(bitmap);
                }
            });
        });
        return true;
    }

    public static Bitmap decode(Context context, String uri) {
        try {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                try (Response response = CLIENT.newCall(new Request.Builder().url(uri).build()).execute()) {
                    return response.isSuccessful() && response.body() != null
                            ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                }
            }
            if (uri.startsWith("drawable://")) {
                return BitmapFactory.decodeResource(context.getResources(), Integer.parseInt(uri.substring(11)));
            }
            if (uri.startsWith("asset://") || uri.startsWith("file:///android_asset/")) {
                try (InputStream in = context.getAssets().open(uri.substring(uri.startsWith("asset://") ? 8 : 22))) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            if (uri.startsWith("content://") || uri.startsWith("android.resource://")) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri))) {
                    return in == null ? null : BitmapFactory.decodeStream(in);
                }
            }
            return BitmapFactory.decodeFile(uri.startsWith("file://") ? Uri.parse(uri).getPath() : uri);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
