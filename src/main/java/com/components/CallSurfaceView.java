/*
 * A SurfaceView that can be declared in XML layouts; its onMeasure only defers to SurfaceView, so
 * it measures exactly like the platform class.
 */
package com.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class CallSurfaceView extends SurfaceView {

    public CallSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
