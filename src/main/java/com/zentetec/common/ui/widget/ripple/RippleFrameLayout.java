/*
 * Lays out child views over a touch ripple drawn by a RippleEffect it owns, with no styled
 * attributes read. Size changes set the effect's bounds, DOWN and MOVE touches start ripples at
 * the touch point, and drawable-state changes are forwarded. The effect requests redraws through
 * onEffectInvalidate.
 */
package com.zentetec.common.ui.widget.ripple;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import defaultpackage.RippleEffect;

public class RippleFrameLayout
        extends FrameLayout
        implements RippleEffect.OnEffectListener {
    public RippleEffect effect;
    /**
     * Gates drawing, ripple starts and state forwarding. Bounds and mask updates still reach the
     * effect.
     */
    public boolean effectEnabled = true;

    public RippleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initEffect();
    }

    public final void initEffect() {
        effect = new RippleEffect(getContext());
        effect.setOnEffectListener(this);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (effect != null && effectEnabled) {
            effect.draw(canvas);
        }
        // Children are drawn after the ripple, so they cover it.
        super.dispatchDraw(canvas);
    }

    public RippleEffect getEffect() {
        return effect;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (effect != null) {
            effect.setBounds(0, 0, w, h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass alone decides whether the event is consumed; starting the ripple is only
        // a side effect.
        boolean result = super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (effect != null && effectEnabled) {
                    effect.startRipple(event.getX(), event.getY());
                }
                break;
        }
        return result;
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (effect != null && effectEnabled) {
            effect.updateState(getDrawableState());
        }
    }

    public void setEffectEnabled(boolean effectEnabled) {
        this.effectEnabled = effectEnabled;
    }

    public void setMask(int resId) {
        effect.setMask(getContext().getResources().getDrawable(resId));
    }

    @Override
    public void onEffectInvalidate(RippleEffect effect) {
        invalidate();
    }
}
