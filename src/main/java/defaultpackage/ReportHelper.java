package defaultpackage;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.landelor.camera.bean.request.ForeignRequest;
import com.landelor.camera.bean.response.FaceTemplateResponse;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Presents the exotic-blend report: loads the ethnic templates, requests a result per template id
 * and keeps each result by that id; a template with a result is unlocked.
 */
public class ReportHelper extends BasePresenter<ReportPageConfig> {

    public static WeakReference<Activity> attachedPage;

    public final GenderSwapApi apiClient = new GenderSwapApi();
    public final Map<String, String> results = new HashMap<>();
    public String encodedImage;
    public String encodedPath;

    public ReportHelper(Context context) {
        super(context);
    }

    /** Marks the report page that is showing now. */
    public static void attach(Activity page) {
        attachedPage = new WeakReference<>(page);
    }

    public void reset() {
        results.clear();
        Disposable disposable = apiClient.getEthnicTemplates()
                .compose(SchedulerProvider.get().<FaceTemplateResponse>applySchedulers())
                .subscribe(response -> {
                    ReportPageConfig view = getView();
                    if (view != null && response != null && response.getTemplates() != null) {
                        view.onTemplatesLoaded(response.getTemplates(), response.getFemaleTemplates());
                    }
                }, throwable -> {
                    ReportPageConfig view = getView();
                    if (view != null) {
                        view.onTemplatesLoadFailed(throwable.getMessage());
                    }
                });
        addDisposable(disposable);
    }

    public boolean isUnlocked(String templateId) {
        return !TextUtils.isEmpty(getTemplatePath(templateId));
    }

    public String getTemplatePath(String templateId) {
        return templateId == null ? null : results.get(templateId);
    }

    /** Reports the event, then shows the template's result, requesting it when there is none yet. */
    public void logResult(final String imagePath, final String templateId, String event) {
        ReportPageConfig view = getView();
        if (view == null || TextUtils.isEmpty(templateId)) {
            return;
        }
        EventTracker.trackEvent(view.getShowEvent(), "functionItem", view.getFunctionItem(), "result", event);
        view.onEventReported(event, templateId);
        String cached = getTemplatePath(templateId);
        if (!TextUtils.isEmpty(cached)) {
            view.onEffectLoaded(true, cached);
            return;
        }
        Disposable disposable = io.reactivex.Observable.fromCallable(() -> {
                    if (encodedImage == null || !TextUtils.equals(encodedPath, imagePath)) {
                        encodedImage = GenderSwapApi.encodeImage(imagePath);
                        encodedPath = imagePath;
                    }
                    ForeignRequest request = new ForeignRequest();
                    request.setPic(encodedImage);
                    request.setTemplateId(templateId);
                    return request;
                })
                .flatMap(apiClient::foreignStyle)
                .compose(SchedulerProvider.get().applySchedulers())
                .subscribe(response -> {
                    String path = response != null && response.isSuccess() && response.getData() != null
                            ? response.getData().getResult() : null;
                    if (!TextUtils.isEmpty(path)) {
                        results.put(templateId, path);
                    }
                    notifyEffect(!TextUtils.isEmpty(path), path);
                }, throwable -> notifyEffect(false, null));
        addDisposable(disposable);
    }

    public final void notifyEffect(boolean success, String path) {
        ReportPageConfig view = getView();
        if (view != null) {
            view.onEffectLoaded(success, path);
        }
    }
}
