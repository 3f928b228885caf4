package defaultpackage;

import android.content.Context;

import com.landelor.camera.bean.request.VideoFaceResultRequest;
import com.landelor.camera.bean.request.VideoFaceSubmitRequest;
import com.landelor.camera.bean.response.VideoFaceResultResponse;
import com.landelor.camera.bean.response.VideoFaceSubmitResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the video face screen: sends the photo with the chosen video template to the
 * server, and asks for the rendered video by request id until it is done.
 */
public class EffectAdapter extends BasePresenter {

    public static final String PLATFORM = "android";
    public static final String PIC_TYPE = "base64";

    /** The screen that hears the server's answers. */
    public interface Callback {
        void onSubmitResponse(VideoFaceSubmitResponse response);

        void onResultResponse(VideoFaceResultResponse response);
    }

    public final Callback callback;
    public final GenderSwapApi api = new GenderSwapApi();

    public <C extends Context & Callback> EffectAdapter(C screen) {
        super(screen);
        this.callback = screen;
    }

    public void applyEffect(String imagePath, String effectId) {
        addDisposable(Observable.fromCallable(() -> GenderSwapApi.encodeImage(imagePath))
                .flatMap(image -> api.submitVideoFace(new VideoFaceSubmitRequest(PIC_TYPE, effectId, image, PLATFORM)))
                .compose(ApiTransformer.<VideoFaceSubmitResponse>create("submitVideoFace"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSubmitResponse, throwable -> {
                    ErrorReporter.report("videoFace", throwable);
                    callback.onResultResponse(null);
                }));
    }

    public void queryResult(String requestId) {
        addDisposable(api.videoFaceResult(new VideoFaceResultRequest(requestId, PLATFORM))
                .compose(ApiTransformer.<VideoFaceResultResponse>create("videoFaceResult"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResultResponse, throwable -> {
                    ErrorReporter.report("videoFace", throwable);
                    callback.onResultResponse(null);
                }));
    }
}
