package com.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A key of the in-call dial pad that reports when it is pressed and released. */
public class CallKeyItemView extends FrameLayout {

    public interface OnPressedListener {
        void onPressed(android.view.View v, boolean pressed);
    }

    public OnPressedListener onPressedListener;

    public CallKeyItemView(Context context) {
        super(context);
    }

    public CallKeyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallKeyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPressedListener(OnPressedListener listener) {
        this.onPressedListener = listener;
    }

    @Override
    public void setPressed(boolean pressed) {
        boolean changed = pressed != isPressed();
        super.setPressed(pressed);
        if (changed && onPressedListener != null) {
            onPressedListener.onPressed(this, pressed);
        }
    }
}
