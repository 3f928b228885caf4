package defaultpackage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landelor.base.framework.BaseResponse;
import com.zentetec.common.service.bean.DailyResponseBean;

import java.io.IOException;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiServiceProvider {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Type STRING_RESPONSE = new TypeToken<BaseResponse<String>>() { }.getType();
    private static final Type DAILY_RESPONSE = new TypeToken<BaseResponse<DailyResponseBean>>() { }.getType();
    private static final AdService AD_SERVICE = new AdService();
    private static final Service SERVICE = new Service();
    private static final Gson GSON = new Gson();

    public static AdService getAdService() {
        return AD_SERVICE;
    }

    public static Service getService() {
        return SERVICE;
    }

    static <T> Observable<T> post(final String path, final Object body, final Type type) {
        return Observable.fromCallable(() -> {
            OkHttpClient client = ApiClient.getHttpClient() != null ? ApiClient.getHttpClient() : new OkHttpClient();
            Request request = new Request.Builder().url(ApiClient.apiUrl + "/" + path)
                    .post(RequestBody.create(JSON, GSON.toJson(body))).build();
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " for " + path);
                }
                return GSON.<T>fromJson(response.body().string(), type);
            }
        });
    }

    public static class AdService {
        public Observable<BaseResponse<String>> clicks(Object request) {
            return post("collector/collector/adClick", request, STRING_RESPONSE);
        }

        public Observable<BaseResponse<String>> downloads(Object request) {
            return post("collector/collector/adDownload", request, STRING_RESPONSE);
        }

        public Observable<BaseResponse<String>> fills(Object request) {
            return post("collector/collector/adFill", request, STRING_RESPONSE);
        }

        public Observable<BaseResponse<String>> fillRecords(Object request) {
            return post("collector/collector/adFlow", request, STRING_RESPONSE);
        }

        public Observable<BaseResponse<String>> installs(Object request) {
            return post("collector/collector/adInstall", request, STRING_RESPONSE);
        }

        public Observable<BaseResponse<String>> logicRequests(Object request) {
            return post("collector/collector/adrequest", request, STRING_RESPONSE);
        }

        public Observable<BaseResponse<String>> pageEvents(Object request) {
            return post("collector/collector/event", request, STRING_RESPONSE);
        }

        public Observable<BaseResponse<String>> requests(Object request) {
            return post("collector/collector/adrequest", request, STRING_RESPONSE);
        }

        public Observable<BaseResponse<DailyResponseBean>> dayAlive(Object request) {
            return post("collector/collector/dayAlive/v2", request, DAILY_RESPONSE);
        }
    }

    public static class Service {
        public Observable<BaseResponse<String>> behavior(Object request) {
            return post("collector/collector/activation/try", request, STRING_RESPONSE);
        }

        public Observable<BaseResponse<String>> behaviorKb(Object request) {
            return post("collector/collector/anchoring/kb", request, STRING_RESPONSE);
        }

        public Observable<BaseResponse<String>> secondDayStay(Object request) {
            return post("collector/collector/secondDayStay", request, STRING_RESPONSE);
        }

        public Observable<BaseResponse<String>> ltv(Object request) {
            return post("collector/collector/activation/ulttl", request, STRING_RESPONSE);
        }
    }
}
