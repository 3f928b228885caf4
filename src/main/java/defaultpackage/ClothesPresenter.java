/*
 * Encodes a picture once, sends it with a template id to the clothing-change API, and passes the
 * returned result path to the attached view. loadClothesResult first checks resultCache for the
 * template. It then reuses processedImage if present; otherwise it encodes on the io scheduler and
 * continues into requestClothesChange. Successful paths are cached per template, and each failure
 * in that flow ends in notifyResult(false, null). loadFaceTemplates fetches the template lists
 * separately. Every subscription is handed to addDisposable.
 */
package defaultpackage;

import android.content.Context;
import android.text.TextUtils;

import com.landelor.camera.bean.face.FaceTemplateBean;
import com.landelor.camera.bean.request.ClothingRequest;
import com.landelor.camera.bean.response.ClothingResponse;
import com.landelor.camera.bean.response.FaceTemplateResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClothesPresenter extends BasePresenter<ClothesView> implements ClothesContract {
    public GenderSwapApi apiClient = new GenderSwapApi();
    /**
     * Once set, this encoded image is sent for every later request, whatever path is passed in.
     */
    public String processedImage;
    /**
     * Maps template id to result path; stays null until the first non-null response, which is why
     * both lookups check for null.
     */
    public Map<String, String> resultCache;

    public ClothesPresenter(Context context) {
        super(context);
    }

    public void loadClothesResult(String path, String tid, String entrancePage) {
        // A cache hit reports success with the stored path and sends no request.
        if (hasCachedResult(tid)) {
            notifyResult(true, resultCache.get(tid));
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so either one triggers encoding.
        if(TextUtils.isEmpty(processedImage)){
            // Encoding runs on the io scheduler, and the subscriber on the main thread, so a
            // failure reaches the view there; the request itself still runs on the io scheduler.
            Disposable disposable = Observable.just(path).map(new Function<String, String>() {
                @Override
                public String apply(String s) throws Exception {
                    // Encodes the captured path; s holds the same value because the source is
                    // just(path).
                    return GenderSwapApi.encodeImage(path);
                }
            }).observeOn(SchedulerProvider.get().uiScheduler())
                    .subscribeOn(SchedulerProvider.get().ioScheduler())
                    .subscribe(new Consumer<String>() {
                        @Override public void accept(String image) {
                            // Storing the image before the request lets later calls skip encoding.
                            processedImage = image;
                            requestClothesChange(image, tid, entrancePage);
                        }
                    }, new Consumer<Throwable>() {
                        @Override public void accept(Throwable throwable) {
                            // An encoding failure reaches the view as a failed result with no
                            // path.
                            notifyResult(false, null);
                        }
                    });
            addDisposable(disposable);
        } else {
            requestClothesChange(processedImage, tid, entrancePage);
        }
    }

    public void loadFaceTemplates() {
        if (!isViewAttached()) {
            return;
        }
        // The response is shown only when it and its template list are non-null and a view is
        // attached; the female list is passed on unchecked.
        Disposable disposable = apiClient.faceTemplates().compose(SchedulerProvider.get().transformer())
                .subscribe(new Consumer<FaceTemplateResponse>() {
                    @Override public void accept(FaceTemplateResponse faceTemplateResponse) {
                        if (faceTemplateResponse != null) {
                            List<FaceTemplateBean> templates = faceTemplateResponse.getTemplates();
                            if (templates != null) {
                                ClothesView clothesView = getView();
                                if (clothesView != null) {
                                    clothesView.showFaceTemplates(templates, faceTemplateResponse.getFemaleTemplates());
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) {
                        // Failures here are only reported, and the view is not told.
                        ErrorReporter.report("faceTemplateClothes", throwable);
                    }
                });
        addDisposable(disposable);
    }

    public final void requestClothesChange(String imageBase64, final String tid, String entrancePage) {
        ClothingRequest request = new ClothingRequest();
        request.setPic(imageBase64);
        request.setTemplateId(tid);
        Disposable disposable = apiClient.changeClothes(request)
                .compose(LifecycleTransformers.<ClothingResponse>bind("ClothesChanging"))
                .compose(SchedulerProvider.get().<ClothingResponse>transformer())
                .subscribe(new Consumer<ClothingResponse>() {
                    @Override public void accept(ClothingResponse response) {
                        if (response != null) {
                            // Created lazily on the first non-null response.
                            if (resultCache == null) {
                                resultCache = new HashMap<>();
                            }
                            String path = response.getResult();
                            // Only non-empty paths are cached, so a cached value is never empty;
                            // an empty result counts as failure.
                            if (!TextUtils.isEmpty(path)) {
                                resultCache.put(tid, path);
                                notifyResult(true, path);
                            } else {
                                notifyResult(false, null);
                            }
                        } else {
                            notifyResult(false, null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) {
                        notifyResult(false, null);
                        // The view is notified before the error is reported.
                        ErrorReporter.report("changeClothes", throwable);
                    }
                });
        addDisposable(disposable);
        // Tracked once per request, as soon as it is subscribed and before any response arrives.
        EventTracker.track("FunctionResultAchieve", "functionItem", "ClothesChanging",
                "FunctionResultRequstEntrance", entrancePage);
    }

    /** Requests a template's result for the picture at path, as the entrance page asked. */
    public void report(String tid, String path, String entrancePage) {
        // The parameter order here is tid then path, while loadClothesResult takes path first.
        loadClothesResult(path, tid, entrancePage);
    }

    public String getCachedResult(String tid) {
        // Returns null when the template has no cached result.
        if (resultCache != null && resultCache.containsKey(tid)) {
            return resultCache.get(tid);
        }
        return null;
    }

    public boolean hasCachedResult(String tid) {
        return resultCache != null && resultCache.containsKey(tid);
    }

    public final void notifyResult(boolean success, String path) {
        // getView is null once the view is detached, and the result is then dropped.
        ClothesView clothesView = getView();
        if (clothesView != null) {
            clothesView.onResult(success, path);
        }
    }
}
