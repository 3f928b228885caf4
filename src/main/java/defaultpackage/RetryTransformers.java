package defaultpackage;

import com.landelor.base.framework.BaseResponse;

import io.reactivex.ObservableTransformer;

/** Retries a failed upload a few times before the error goes through, then hands on the response's data. */
public class RetryTransformers {

    public static final int MAX_RETRIES = 2;

    public static <T> ObservableTransformer<BaseResponse<T>, T> bind() {
        return upstream -> upstream.retry(MAX_RETRIES).compose(ApiTransformer.<T>create("upload"));
    }
}
