package com.components;

import android.content.Context;
import android.widget.TextView;
import android.util.AttributeSet;

/** A title whose trailing dots count up from none to three and over again while it animates. */
public class DotAnimationTextView extends TextView {

    public static final long STEP_MILLIS = 400;

    public CharSequence baseText;
    public int dots;
    public boolean running;

    public final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            dots = (dots + 1) % 4;
            StringBuilder text = new StringBuilder(baseText);
            for (int i = 0; i < dots; i++) {
                text.append('.');
            }
            setText(text);
            postDelayed(this, STEP_MILLIS);
        }
    };

    public DotAnimationTextView(Context context) {
        super(context);
    }

    public DotAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotAnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startDotAnimation() {
        if (running) {
            return;
        }
        baseText = getText().toString();
        dots = 0;
        running = true;
        postDelayed(step, STEP_MILLIS);
    }

    public void stopDotAnimation() {
        if (!running) {
            return;
        }
        running = false;
        removeCallbacks(step);
        setText(baseText);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopDotAnimation();
        super.onDetachedFromWindow();
    }
}
