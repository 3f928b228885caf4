// Stand-in for Kuaishou's SDK KSLinearLayout: a linear layout with rounded corners that reports when it is shown.
package com.kwad.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class KSLinearLayout extends LinearLayout {

    private ViewVisibleListener visibleListener;
    private float[] radii;

    public KSLinearLayout(Context context) {
        super(context);
    }

    public KSLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewVisibleListener(ViewVisibleListener listener) {
        visibleListener = listener;
    }

    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (radii != null) {
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
            @Override
            public void run() {
                if (visibleListener != null && isShown()) {
                    visibleListener.onViewVisible(KSLinearLayout.this);
                }
            }
        });
    }
}
