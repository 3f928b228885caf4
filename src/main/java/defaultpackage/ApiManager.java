package defaultpackage;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.landelor.base.framework.BaseResponse;
import com.landelor.camera.bean.face.BabyPredictResultBean;
import com.landelor.camera.bean.request.ActiveUserRequest;
import com.landelor.camera.bean.request.BabyReportRequest;
import com.landelor.camera.bean.request.BeautyRequest;
import com.landelor.camera.bean.request.ClothingRequest;
import com.landelor.camera.bean.request.DetectAgeCoordinateRequest;
import com.landelor.camera.bean.request.DetectFaceRequest;
import com.landelor.camera.bean.request.ForeignRequest;
import com.landelor.camera.bean.request.GenderSwapReportRequest;
import com.landelor.camera.bean.request.KidFaceRequest;
import com.landelor.camera.bean.request.OldStyleRequest;
import com.landelor.camera.bean.request.PastAndPresentRequest;
import com.landelor.camera.bean.request.PreviousLifeRequest;
import com.landelor.camera.bean.request.VideoFaceResultRequest;
import com.landelor.camera.bean.request.VideoFaceSubmitRequest;
import com.landelor.camera.bean.response.ClothingResponse;
import com.landelor.camera.bean.response.ForeignResponse;
import com.landelor.camera.bean.response.PastAndPresentResponse;
import com.landelor.camera.bean.response.PreviousLifeResponse;
import com.landelor.camera.bean.response.VideoFaceResultResponse;
import com.landelor.camera.bean.response.VideoFaceSubmitResponse;
import com.telderix.show.bean.request.GetResourceRequest;
import com.telderix.show.bean.response.MainClassifyReviewResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiManager {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Map<Class<?>, Type> RESPONSE_TYPES = new HashMap<>();
    private static final Api API = new Api(false);
    private static final Api VIDEO_API = new Api(true);

    static {
        RESPONSE_TYPES.put(DetectFaceRequest.class, new TypeToken<BaseResponse<JsonObject>>() { }.getType());
        RESPONSE_TYPES.put(DetectAgeCoordinateRequest.class, new TypeToken<BaseResponse<List<JsonObject>>>() { }.getType());
        RESPONSE_TYPES.put(GenderSwapReportRequest.class, new TypeToken<BaseResponse<String>>() { }.getType());
        RESPONSE_TYPES.put(BabyReportRequest.class, new TypeToken<BaseResponse<BabyPredictResultBean.BabyBean>>() { }.getType());
        RESPONSE_TYPES.put(ForeignRequest.class, new TypeToken<BaseResponse<ForeignResponse>>() { }.getType());
        RESPONSE_TYPES.put(ClothingRequest.class, new TypeToken<BaseResponse<ClothingResponse>>() { }.getType());
        RESPONSE_TYPES.put(BeautyRequest.class, new TypeToken<BaseResponse<JsonArray>>() { }.getType());
        RESPONSE_TYPES.put(KidFaceRequest.class, new TypeToken<BaseResponse<String>>() { }.getType());
        RESPONSE_TYPES.put(PreviousLifeRequest.class, new TypeToken<BaseResponse<PreviousLifeResponse>>() { }.getType());
        RESPONSE_TYPES.put(PastAndPresentRequest.class, new TypeToken<BaseResponse<PastAndPresentResponse>>() { }.getType());
        RESPONSE_TYPES.put(OldStyleRequest.class, new TypeToken<BaseResponse<String>>() { }.getType());
        RESPONSE_TYPES.put(VideoFaceSubmitRequest.class, new TypeToken<BaseResponse<VideoFaceSubmitResponse>>() { }.getType());
        RESPONSE_TYPES.put(VideoFaceResultRequest.class, new TypeToken<BaseResponse<VideoFaceResultResponse>>() { }.getType());
        RESPONSE_TYPES.put(ActiveUserRequest.class, new TypeToken<BaseResponse<Object>>() { }.getType());
        RESPONSE_TYPES.put(GetResourceRequest.class, new TypeToken<BaseResponse<MainClassifyReviewResponse>>() { }.getType());
    }

    public static Api getApi() {
        return API;
    }

    public static Api getVideoApi() {
        return VIDEO_API;
    }

    /** ApiClient's HTTP client (its cookies, logging and timeouts), built once by its initClients. */
    static synchronized OkHttpClient client() {
        if (ApiClient.getHttpClient() == null) {
            ApiClient.getInstance().initClients();
        }
        return ApiClient.getHttpClient();
    }

    public static class Api {
        private final boolean video;
        private final Gson gson = new Gson();

        Api(boolean video) {
            this.video = video;
        }

        /** Posts the request as JSON to the endpoint named after its class and parses the reply. */
        @SuppressWarnings("unchecked")
        public <T> Observable<T> execute(final Object request) {
            return Observable.fromCallable(() -> {
                String base = video ? ApiClient.secondaryUrl : ApiClient.apiUrl;
                String name = request.getClass().getSimpleName().replace("Request", "");
                String url = base + "/" + Character.toLowerCase(name.charAt(0)) + name.substring(1);
                OkHttpClient client = client();
                Request httpRequest = new Request.Builder().url(url)
                        .post(RequestBody.create(JSON, gson.toJson(request))).build();
                try (Response response = client.newCall(httpRequest).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    Type type = RESPONSE_TYPES.get(request.getClass());
                    return (T) gson.fromJson(response.body().string(), type != null ? type : BaseResponse.class);
                }
            });
        }
    }
}
