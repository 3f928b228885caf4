package defaultpackage;

import android.widget.ImageView;

/** A report screen that shows the original and an effect requested through ResultPresenter. */
public interface ReportCallback extends MvpView {

    void onPrepareShare();

    void onShareDone(String which);

    void onResultSaved();

    String getModelType();

    void trackEvent(String eventName, String value);

    int getAdType();

    String getEffectTag();

    ImageView getOriginalImageView();

    ImageView getEffectImageView();

    void onStartLoading2();

    void onResultResponse(boolean isSuccess, String resultPath);
}
