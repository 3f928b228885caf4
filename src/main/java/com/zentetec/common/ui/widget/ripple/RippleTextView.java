/*
 * A TextView that draws a touch ripple through a RippleEffect, with only the circle attribute read
 * from XML. The constructor reads that attribute and then builds the effect. Touch down and move
 * set the effect's touch point, refreshDrawableState forwards the view state, and size changes
 * resize its bounds. The effect triggers redraws through onEffectInvalidate, and there is no
 * rounded clipping here.
 */
package com.zentetec.common.ui.widget.ripple;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zentetec.common.R;

import defaultpackage.RippleEffect;

public class RippleTextView extends TextView implements RippleEffect.OnEffectListener {

    public boolean buttonCircle;

    public boolean effectEnabled = true;

    public RippleEffect effect;

    public RippleTextView(Context context) {
        // A null attribute set leaves buttonCircle false unless the theme supplies the attribute.
        this(context, null);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.RippleEffect);

        buttonCircle = ta
                .getBoolean(R.styleable.RippleEffect_buttonCircle, false);
        // Only buttonCircle is read, so the ripple color and corner radius come from the effect
        // itself.
        ta.recycle();

    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The ripple is drawn before super.dispatchDraw, so anything super paints lands on top of
        // it.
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
            // The effect always covers the full view, from 0,0 to w,h.
            effect.setBounds(0, 0, w, h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returns the superclass result untouched, so click handling is the same as for a plain
        // TextView.
        boolean val = super.onTouchEvent(event);

        switch (event.getAction()) {

        case MotionEvent.ACTION_MOVE:
        case MotionEvent.ACTION_DOWN:

            if (effect != null && effectEnabled) {
                effect.setTouchPoint(event.getX(), event.getY());
            }
            break;
        default:
            break;
        }

        return val;
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();

        if (effect != null && effectEnabled) {
            // State changes are forwarded only while the effect is enabled.
            effect.setState(getDrawableState());
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);

        // When this runs before initEffect, the effect is null and the mask is skipped; initEffect
        // then applies the existing background.
        if (getBackground() != null && effect != null) {
            effect.setMask(getBackground());
        }
    }

    public void setEffectEnabled(boolean effectEnabled) {
        this.effectEnabled = effectEnabled;
    }

    public void setMask(int resourceId) {
        effect.setMask(getContext().getResources().getDrawable(
                resourceId));
    }

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        // readAttributes must precede initEffect so the effect receives the parsed buttonCircle.
        initEffect();
    }

    public void setMask(Drawable keyMask) {
        effect.setMask(keyMask);
    }

    public final void initEffect() {

        effect = new RippleEffect(getContext());
        effect.setOnEffectListener(this);
        // No color is set, so the effect keeps whatever color it starts with.
        effect.setCircle(buttonCircle);
        if (getBackground() != null) {
            effect.setMask(getBackground());
        }
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onEffectInvalidate(RippleEffect effect) {
        // Each callback invalidates the view, so a new dispatchDraw draws the effect again.
        invalidate();
    }
}
