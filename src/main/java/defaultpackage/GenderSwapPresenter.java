package defaultpackage;

import android.content.Context;

import com.landelor.camera.bean.request.GenderSwapReportRequest;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GenderSwapPresenter extends BasePresenter<GenderSwapResponse> implements GenderSwapView {
    public GenderSwapApi api = new GenderSwapApi();

    public GenderSwapPresenter(Context context) {
        super(context);
    }

    public void reportGenderSwap(GenderSwapReportRequest request) {
        Disposable d = this.api.report(request)
                .compose(ApiTransformer.<String>create("GenderSwap"))
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String responseString) throws Exception {
                                   if (GenderSwapPresenter.this.getView() != null) {
                                       GenderSwapPresenter.this.getView().onGenderSwapResult(responseString);
                                   } else {
                                       // No attached view: deliver the result as an event instead
                                       AppEventBus.getInstance().post(new GenderSwapEvent(responseString));
                                   }

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (GenderSwapPresenter.this.getView() != null) {
                                    ErrorReporter.report("changeSex", throwable);
                                    GenderSwapPresenter.this.getView().onGenderSwapResult(null);
                                } else {
                                    AppEventBus.getInstance().post(new GenderSwapEvent(null));
                                }

                            }
                        });
        this.addDisposable(d);
        EventTracker.track("FunctionResultAchieve", "functionItem", "GenderSwap",
                "FunctionResultRequstEntrance", PushStatus.isOpen() ? "CheckOpen" : "ADWatched");
    }

    public void save() {
    }

    public void release() {
        destroy();
        detachView();
    }
}
