package defaultpackage;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Ties requests to a named scope: every subscription made through a transformer of a tag is kept,
 * and cancel(tag) disposes them all (for instance when the screen of that tag goes away).
 */
public class LifecycleTransformers {
    public static final String DEFAULT_TAG = "default";
    public static final Map<String, CompositeDisposable> scopes = new HashMap<>();

    public static synchronized CompositeDisposable scope(String tag) {
        CompositeDisposable d = scopes.get(tag);
        if (d == null || d.isDisposed()) {
            d = new CompositeDisposable();
            scopes.put(tag, d);
        }
        return d;
    }

    public static <T> ObservableTransformer<T, T> bindTag(String tag) {
        return upstream -> upstream.doOnSubscribe(d -> scope(tag).add(d));
    }

    public static <T> ObservableTransformer<T, T> bind(String tag) {
        return bindTag(tag);
    }

    public static <T> ObservableTransformer<T, T> create(String tag) {
        return bindTag(tag);
    }

    public static <T> ObservableTransformer<T, T> bindLifecycle(String tag) {
        return bindTag(tag);
    }

    public static <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindTag(DEFAULT_TAG);
    }

    public static synchronized void cancel(String tag) {
        CompositeDisposable d = scopes.remove(tag);
        if (d != null) {
            d.dispose();
        }
    }
}
