/*
 * Adds a touch ripple to a standard button through a RippleEffect it owns. The constructor reads
 * circle, color and corner-radius attributes, then builds the effect from them. Size changes set
 * the effect's bounds and the clip rectangle, DOWN and MOVE touches start ripples, and drawable
 * states are forwarded. The effect requests redraws through onEffectInvalidate, and each draw
 * clips before painting the ripple.
 */
package com.zentetec.common.ui.widget.ripple;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.zentetec.common.R;

import defaultpackage.RippleEffect;

public class RippleButton
        extends Button
        implements RippleEffect.OnEffectListener {
    public RippleEffect effect;
    public boolean effectEnabled = true;
    /**
     * Clip corner radius in pixels; it is -1 when the attribute is absent, and any value of 0 or
     * less turns clipping off.
     */
    public int rippleRadius;

    public boolean buttonCircle;
    public int rippleColor;
    /**
     * Rebuilt on every size change and read by clipRoundRect.
     */
    public RectF bounds;

    public RippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read first, because initEffect copies buttonCircle and rippleColor
        // into the effect.
        initAttributes(context, attrs);
        initEffect();
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RippleEffect);
        buttonCircle = array.getBoolean(R.styleable.RippleEffect_buttonCircle, false);
        rippleColor = array.getColor(R.styleable.RippleEffect_rippleColor, 0x263E5061);
        rippleRadius = array.getDimensionPixelSize(R.styleable.RippleEffect_rippleRoundRadius, -1);
        array.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Clipping first keeps both the ripple and whatever super.dispatchDraw paints inside the
        // rounded rectangle.
        clipRoundRect(canvas);
        if (effect != null && effectEnabled) {
            effect.draw(canvas);
        }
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
        bounds = new RectF(0f, 0f, w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass alone decides whether the event is consumed. Other actions leave the
        // effect untouched.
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

    @Override
    public void setBackgroundDrawable(Drawable d) {
        super.setBackgroundDrawable(d);
        // The superclass constructor can apply a background before initEffect runs, so effect may
        // still be null here; initEffect reads getBackground itself for that case. A null
        // background keeps the previous mask.
        if (getBackground() != null) {
            if (effect != null) {
                effect.setMask(getBackground());
            }
        }
    }

    public void setColor(int color) {
        effect.setColor(color);
    }

    public void setEffectEnabled(boolean effectEnabled) {
        this.effectEnabled = effectEnabled;
    }

    public void setMask(int resId) {
        effect.setMask(getContext().getResources().getDrawable(resId));
    }

    public void setMask(Drawable mask) {
        effect.setMask(mask);
    }

    public final void initEffect() {
        effect = new RippleEffect(getContext());
        effect.setOnEffectListener(this);
        effect.setCircle(buttonCircle);
        effect.setColor(rippleColor);
        if (getBackground() != null) {
            effect.setMask(getBackground());
        }
        // Draws this view through a software layer, including the path clip.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onEffectInvalidate(RippleEffect effect) {
        invalidate();
    }

    public final void clipRoundRect(Canvas canvas) {
        // Example: with rippleRadius 12 on a 200x80 view, drawing is clipped to that rectangle
        // with 12-pixel corner arcs.
        if(rippleRadius > 0) {
            Path path = new Path();
            path.addRoundRect(bounds, rippleRadius, rippleRadius, Path.Direction.CW);
            canvas.clipPath(path);
        }
    }
}
