package defaultpackage;

import com.google.gson.Gson;
import com.landelor.base.framework.BaseResponse;
import com.obterel.xy.bean.SecondDayStayRequest;
import com.zentetec.common.service.bean.ActiveUploadBean;
import com.zentetec.common.service.bean.AdUploadRequest;
import com.zentetec.common.service.bean.BehaviorUploadBean;
import com.zentetec.common.service.bean.DailyResponseBean;
import com.zentetec.common.service.bean.LtvUploadBean;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The collector's services: each call posts through CollectorApi, whose methods name their paths. */
public class ApiServiceProvider {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    private static final CollectorApi COLLECTOR = (CollectorApi) Proxy.newProxyInstance(
            CollectorApi.class.getClassLoader(), new Class<?>[]{CollectorApi.class}, (proxy, method, args) -> {
                Object body = null;
                Annotation[][] annotations = method.getParameterAnnotations();
                for (int i = 0; i < annotations.length; i++) {
                    for (Annotation annotation : annotations[i]) {
                        if (annotation instanceof JsonBody) {
                            body = args[i];
                        }
                    }
                }
                Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
                return post(method.getAnnotation(PostPath.class).value(), body, type);
            });
    private static final AdService AD_SERVICE = new AdService();
    private static final Service SERVICE = new Service();

    public static AdService getAdService() {
        return AD_SERVICE;
    }

    public static Service getService() {
        return SERVICE;
    }

    static <T> Observable<T> post(final String path, final Object body, final Type type) {
        return Observable.fromCallable(() -> {
            OkHttpClient client = ApiManager.client();
            Request request = new Request.Builder().url(ApiClient.apiUrl + path)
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
        public Observable<BaseResponse<String>> clicks(AdUploadRequest request) {
            return COLLECTOR.reportAdClick(request);
        }

        public Observable<BaseResponse<String>> downloads(AdUploadRequest request) {
            return COLLECTOR.reportAdDownload(request);
        }

        /** The shows' upload. */
        public Observable<BaseResponse<String>> fills(AdUploadRequest request) {
            return COLLECTOR.reportAdShow(request);
        }

        /** The fills' upload. */
        public Observable<BaseResponse<String>> fillRecords(AdUploadRequest request) {
            return COLLECTOR.reportAdFill(request);
        }

        public Observable<BaseResponse<String>> installs(AdUploadRequest request) {
            return COLLECTOR.reportAdInstall(request);
        }

        public Observable<BaseResponse<String>> logicRequests(AdUploadRequest request) {
            return COLLECTOR.reportAdFlow(request);
        }

        public Observable<BaseResponse<String>> pageEvents(AdUploadRequest request) {
            return COLLECTOR.sendEvent(request);
        }

        public Observable<BaseResponse<String>> requests(AdUploadRequest request) {
            return COLLECTOR.reportAdRequest(request);
        }

        public Observable<BaseResponse<DailyResponseBean>> dayAlive(ActiveUploadBean request) {
            return COLLECTOR.reportDailyAlive(request);
        }
    }

    public static class Service {
        public Observable<BaseResponse<String>> behavior(BehaviorUploadBean request) {
            return COLLECTOR.tryActivation(request);
        }

        public Observable<BaseResponse<String>> behaviorKb(BehaviorUploadBean request) {
            return COLLECTOR.reportAnchoringKb(request);
        }

        public Observable<BaseResponse<String>> secondDayStay(SecondDayStayRequest request) {
            return COLLECTOR.reportSecondDayStay(request);
        }

        public Observable<BaseResponse<String>> ltv(LtvUploadBean request) {
            return COLLECTOR.reportLtvTrial(request);
        }
    }
}
