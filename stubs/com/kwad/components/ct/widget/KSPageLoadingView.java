// Stand-in for Kuaishou's content SDK KSPageLoadingView: a page's loading, empty and error message, tap to retry.
package com.kwad.components.ct.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.kwad.sdk.internal.api.SceneImpl;

public class KSPageLoadingView extends TextView {

    private RetryClickListener retryListener;
    private SceneImpl scene;

    public KSPageLoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public KSPageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setRetryClickListener(RetryClickListener listener) {
        retryListener = listener;
    }

    public void setScene(SceneImpl scene) {
        this.scene = scene;
    }

    public void showLoading() {
        show("Loading…", false);
    }

    public void showEmpty() {
        show("No content", false);
    }

    public void showError(boolean retry) {
        show("Loading failed", retry);
    }

    public void showNoNetwork(boolean retry) {
        show("No network", retry);
    }

    public void hide() {
        setVisibility(GONE);
    }

    private void show(String text, boolean retry) {
        setText(retry ? text + ", tap to retry" : text);
        setVisibility(VISIBLE);
        setOnClickListener(retry ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onRetryClick();
                }
            }
        } : null);
    }

    public interface RetryClickListener {
        void onRetryClick();
    }
}
