package defaultpackage;

import io.reactivex.ObservableTransformer;

/** Retries a failed upload a few times before the error goes through. */
public class RetryTransformers {

    public static final int MAX_RETRIES = 2;

    public static <T> ObservableTransformer<T, T> bind() {
        return upstream -> upstream.retry(MAX_RETRIES);
    }
}
