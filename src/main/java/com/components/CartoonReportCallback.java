package com.components;

import android.graphics.drawable.Drawable;

import defaultpackage.FilterCallback;
import defaultpackage.FilterView;

/** The cartoon report screen as the view of CartoonPanel: its own callbacks take the panel's calls. */
public interface CartoonReportCallback extends FilterView {

    void onStartLoading();

    void onFinishLoading();

    Drawable getPreviewDrawable();

    void onFilterSuccess(FilterCallback filter, Drawable drawable);

    void onFilterError(FilterCallback filter);

    @Override
    default void showLoading() {
        onFinishLoading();
    }

    @Override
    default Drawable getDrawable() {
        return getPreviewDrawable();
    }

    @Override
    default void onApplied(FilterCallback filter, Drawable drawable) {
        onFilterSuccess(filter, drawable);
    }

    @Override
    default void onApplyFailed(FilterCallback filter) {
        onFilterError(filter);
    }

    @Override
    default void onError(FilterCallback filter) {
        onFilterError(filter);
    }
}
