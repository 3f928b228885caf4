// Stand-in for Kuaishou's SDK KSFrameLayout: a frame that reports when it is attached and shown.
package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class KSFrameLayout extends FrameLayout {

    private OnViewVisibleListener visibleListener;

    public KSFrameLayout(Context context) {
        super(context);
    }

    public KSFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewVisibleListener(OnViewVisibleListener listener) {
        visibleListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
            @Override
            public void run() {
                if (visibleListener != null && isShown()) {
                    visibleListener.onViewVisible(KSFrameLayout.this);
                }
            }
        });
    }
}
