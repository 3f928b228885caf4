package com.components;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ConstraintLayout that swallows touches which reach it.
 */
public class TouchConstraintLayout extends ConstraintLayout {

    public TouchConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Consumes every touch so it does not pass through to views underneath.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }
}
