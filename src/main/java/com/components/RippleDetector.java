package com.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch ripple of a view: a circle grows from the touch point while a light focus layer fades in,
 * and both fade out after release. The host draws it with draw(canvas) and feeds it touches.
 */
public class RippleDetector {

    public final View host;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint focusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public long duration = 400;
    public int width;
    public int height;
    public float touchX;
    public float touchY;
    public float radius;
    public float focusAlpha;
    public ValueAnimator radiusAnimator;
    public ValueAnimator focusAnimator;
    private final int rippleAlpha;

    /** A color of -1 uses the default translucent dark ripple. */
    public RippleDetector(Context context, View host, Object attrs, int color) {
        this.host = host;
        int rippleColor = color == -1 ? 0x263E5061 : color;
        rippleAlpha = rippleColor >>> 24;
        paint.setColor(rippleColor);
        focusPaint.setColor(rippleColor);
        host.setWillNotDraw(false);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public boolean handleTouch(MotionEvent event, boolean handled) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                startRadius();
                animateFocus(1f);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animateFocus(0f);
                break;
            default:
                break;
        }
        return handled;
    }

    public final void startRadius() {
        cancelRadiusAnimator();
        float maxRadius = (float) Math.hypot(Math.max(touchX, width - touchX), Math.max(touchY, height - touchY));
        radiusAnimator = ValueAnimator.ofFloat(0f, maxRadius);
        radiusAnimator.setDuration(duration);
        radiusAnimator.addUpdateListener(animation -> {
            radius = (float) animation.getAnimatedValue();
            host.invalidate();
        });
        radiusAnimator.start();
    }

    public final void animateFocus(float target) {
        cancelFocusAnimator();
        focusAnimator = ValueAnimator.ofFloat(focusAlpha, target);
        focusAnimator.setDuration(duration / 2);
        focusAnimator.addUpdateListener(animation -> {
            focusAlpha = (float) animation.getAnimatedValue();
            if (focusAlpha == 0f) {
                radius = 0f;
            }
            host.invalidate();
        });
        focusAnimator.start();
    }

    public void cancelRadiusAnimator() {
        if (radiusAnimator != null) {
            radiusAnimator.cancel();
            radiusAnimator = null;
        }
    }

    public void cancelFocusAnimator() {
        if (focusAnimator != null) {
            focusAnimator.cancel();
            focusAnimator = null;
        }
    }

    public void draw(Canvas canvas) {
        if (focusAlpha <= 0f) {
            return;
        }
        int baseAlpha = rippleAlpha;
        focusPaint.setAlpha((int) (baseAlpha * focusAlpha / 2));
        canvas.drawRect(0, 0, width, height, focusPaint);
        if (radius > 0f) {
            paint.setAlpha((int) (baseAlpha * focusAlpha));
            canvas.drawCircle(touchX, touchY, radius, paint);
        }
    }
}
