/*
 * Adds a touch ripple to an image view through a RippleEffect it owns, without corner clipping.
 * The constructors read circle and color attributes, then build and configure the effect from
 * them. Size changes set the effect's bounds, DOWN and MOVE touches start ripples, and drawable
 * states are forwarded. The effect triggers redraws through onEffectInvalidate.
 */
package com.zentetec.common.ui.widget.ripple;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.zentetec.common.R;

import defaultpackage.RippleEffect;

public class RippleImageView
        extends ImageView
        implements RippleEffect.OnEffectListener {
    public RippleEffect effect;
    /**
     * When false, drawing, ripple starts and state forwarding are skipped, but bounds and mask
     * still update.
     */
    public boolean effectEnabled = true;

    public boolean buttonCircle;
    public int rippleColor;

    public RippleImageView(Context context) {
        // Supplies no layout attributes, so only theme values or the defaults coded in
        // initAttributes apply.
        this(context, null);
    }

    public RippleImageView(Context context, AttributeSet attrs) {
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
        array.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Painted before super.dispatchDraw, so anything that call draws lands on top of the
        // ripple.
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
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass alone decides whether the event is consumed. UP, CANCEL and other actions
        // leave the effect untouched.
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
        // The superclass constructor can set a background before initEffect runs, leaving effect
        // null; initEffect then reads getBackground itself. A null background keeps the old mask.
        if (getBackground() != null) {
            if (effect != null) {
                effect.setMask(getBackground());
            }
        }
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
        // Draws this view through a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onEffectInvalidate(RippleEffect effect) {
        invalidate();
    }
}
