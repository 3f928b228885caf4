package defaultpackage;

import android.content.Context;
import android.widget.Toast;

import com.landelor.base.framework.BaseResponse;
import com.landelor.camera.bean.request.PastAndPresentRequest;
import com.landelor.camera.bean.response.PastAndPresentResponse;
import com.camera.allentertain.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class PastAndPresentPresenter extends BasePresenter<PastAndPresentView> implements
        PastAndPresentContract {

    private GenderSwapApi model;

    public PastAndPresentPresenter(Context mContext) {
        super(mContext);
        model = new GenderSwapApi();
    }

    @Override
    public void requestPastAndPresent(String imageUrl, String gender, String time) {

        Disposable disposable = Observable.just(imageUrl)
                .subscribeOn(SchedulerProvider.getProvider().scheduler())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String imgUrl) throws Exception {
                        return GenderSwapApi.swap(imgUrl);
                    }
                })
                .observeOn(SchedulerProvider.getProvider().scheduler())
                .flatMap(new Function<String, ObservableSource<BaseResponse<PastAndPresentResponse>>>() {
                    @Override
                    public ObservableSource<BaseResponse<PastAndPresentResponse>> apply(
                            String response) throws Exception {
                        PastAndPresentRequest params = new PastAndPresentRequest(response, gender.toLowerCase(), time);
                        return model.fetch(params);
                    }
                })
                .compose(LifecycleTransformers.<BaseResponse<PastAndPresentResponse>>create("previousLife"))
                .compose(SchedulerProvider.getProvider().<BaseResponse<PastAndPresentResponse>>transformer())
                .subscribe(new Consumer<BaseResponse<PastAndPresentResponse>>() {
                    @Override
                    public void accept(
                            BaseResponse<PastAndPresentResponse> imgresponse) throws Exception {
                        PastAndPresentView view = getView();
                        if (view != null) {
                            view.showResult(imgresponse);
                        } else {
                            EventDispatcher.getDefault().post(new PastAndPresentEvent(imgresponse));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        PastAndPresentView view = getView();
                        ToastUtils.show(R.string.net_connect_error, Toast.LENGTH_SHORT);
                        if (view != null) {
                            view.onError();
                        } else {
                            EventDispatcher.getDefault().post(new PastAndPresentEvent(null));
                        }
                        ErrorReporter.report("previousLife", throwable);
                    }
                });
        addDisposable(disposable);
        EventTracker.track("FunctionResultAchieve", "functionItem", "previousLife",
                "FunctionResultRequstEntrance",
                AdFrequencyController.isTimeLimited() ? "CheckOpen" : "ADWatched");
    }
}
