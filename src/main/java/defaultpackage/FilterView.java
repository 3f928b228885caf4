package defaultpackage;

import android.graphics.drawable.Drawable;

/** The screen that CartoonPanel gets filters ready for. */
public interface FilterView extends MvpView {
    void showLoading();

    Drawable getDrawable();

    void onApplied(FilterCallback filter, Drawable drawable);

    void onApplyFailed(FilterCallback filter);

    void onError(FilterCallback filter);
}
