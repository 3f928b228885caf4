// Stand-in for Kuaishou's SDK TouchHandleFrameLayout: a frame whose touches go to a gesture listener.
package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchHandleFrameLayout extends FrameLayout {

    private GestureDetector detector;

    public TouchHandleFrameLayout(Context context) {
        super(context);
    }

    public TouchHandleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGestureListener(GestureDetector.OnGestureListener listener) {
        detector = listener == null ? null : new GestureDetector(getContext(), listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (detector != null) {
            detector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
