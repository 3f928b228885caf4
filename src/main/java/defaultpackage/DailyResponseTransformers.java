package defaultpackage;

import com.landelor.base.framework.BaseResponse;

import io.reactivex.ObservableTransformer;

/** Turns the daily-alive report's response into its data, failing when the server did not accept it. */
public class DailyResponseTransformers {

    public static <T> ObservableTransformer<BaseResponse<T>, T> bind() {
        return ApiTransformer.create("dayAlive");
    }
}
