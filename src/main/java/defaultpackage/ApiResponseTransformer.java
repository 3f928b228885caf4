package defaultpackage;

import com.landelor.base.framework.BaseResponse;

import io.reactivex.ObservableTransformer;

public class ApiResponseTransformer {

    public static <T> ObservableTransformer<BaseResponse<T>, T> create() {
        return ApiTransformer.create("api");
    }
}
