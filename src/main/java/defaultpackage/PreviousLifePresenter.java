/*
 * Runs the previous-life feature. It encodes the chosen image on the io scheduler, sends it with
 * the gender as a request, and passes the response to the attached view. The stream is registered
 * through addDisposable and bound to the tag "previousLife". On error it shows a toast, hides the
 * loading indicator and reports the throwable. A tracking event is recorded once the stream is
 * subscribed.
 */
package defaultpackage;

import android.content.Context;
import android.widget.Toast;

import com.landelor.base.framework.BaseResponse;
import com.landelor.camera.bean.request.PreviousLifeRequest;
import com.landelor.camera.bean.response.PreviousLifeResponse;
import com.camera.allentertain.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class PreviousLifePresenter extends BasePresenter<PreviousLifeView> implements PreviousLifeContract {
    public GenderSwapApi model = new GenderSwapApi();

    public PreviousLifePresenter(Context context) {
        super(context);
    }

    public void loadPreviousLife(String path, String gender, String type) {
        addDisposable(Observable.just(path).subscribeOn(SchedulerProvider.getInstance().io())
                // Encode the image path before it is sent with the request
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String originUriPath) throws Exception {
                        return GenderSwapApi.encodeScaledImage(originUriPath);
                    }
                })
                .observeOn(SchedulerProvider.getInstance().io())
                .flatMap(new Function<String, ObservableSource<BaseResponse<PreviousLifeResponse>>>() {
                    @Override
                    public ObservableSource<BaseResponse<PreviousLifeResponse>> apply(String encodePath) throws Exception {
                        // Gender is lower-cased, so "Female" is sent as "female"; the region and
                        // language fields are fixed values.
                        PreviousLifeRequest genderSwapRequest = new PreviousLifeRequest("asian", encodePath, gender.toLowerCase(), "zh");
                        return model.previousLife(genderSwapRequest);
                    }
                })
                .compose(LifecycleTransformers.bindTag("previousLife"))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(
                        genderSwapResultResponse -> {
                            // The view may have detached while the request ran, so both callbacks
                            // check for null before using it.
                            PreviousLifeView view = getView();
                            if (view != null) {
                                view.showResult(genderSwapResultResponse);
                            }
                        },
                        throwable -> {
                            PreviousLifeView view = getView();
                            if (view != null) {
                                ToastUtils.showToast(R.string.net_connect_error, Toast.LENGTH_SHORT);
                                view.hideLoading();
                            }
                            // The error is reported even when no view is attached.
                            ErrorReporter.report("previousLife", throwable);
                        }
                ));

        // This runs right after subscribing, not when a result arrives. The entrance is
        // "CheckOpen" when time-limited and "ADWatched" otherwise.
        boolean timeLimited = AdFrequencyController.isTimeLimited();
        EventTracker.track("FunctionResultAchieve",
                "functionItem", "previousLife",
                "FunctionResultRequstEntrance", timeLimited ? "CheckOpen" : "ADWatched");
    }
}
