package defaultpackage;

import com.landelor.base.framework.BaseResponse;

import io.reactivex.ObservableTransformer;

public class ApiTransformer {

    public static <T> ObservableTransformer<BaseResponse<T>, T> create(final String tag) {
        return upstream -> upstream.map(response -> {
            if (response == null || !response.isSuccess() || response.getData() == null) {
                throw new IllegalStateException(tag + " failed: "
                        + (response == null ? "no response" : response.getCode() + " " + response.getMsg()));
            }
            return response.getData();
        });
    }
}
