/*
 * A RelativeLayout that draws a ripple under its children, configured from the circle, color and
 * corner-radius attributes. The constructors read the attributes and then build the RippleEffect,
 * which gets the touch position on down and move, the drawable state on each refresh, and the view
 * size as its bounds. Redraws come back through onEffectInvalidate, and dispatchDraw optionally
 * clips to a rounded rectangle before drawing the ripple and then the children.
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
import android.widget.RelativeLayout;

import com.zentetec.common.R;

import defaultpackage.RippleEffect;

public class RippleRelativeLayout extends RelativeLayout implements RippleEffect.OnEffectListener{

	public boolean buttonCircle;

	public int rippleColor;

	public boolean effectEnabled = true;

	public RippleEffect effect;

	public int rippleRoundRadius;

	public RectF bounds;

	public RippleRelativeLayout(Context context) {
		// With no attribute set, readAttributes falls back to its defaults unless the theme
		// supplies values.
		this(context, null);
	}
	
	public final void readAttributes(Context context, AttributeSet attrs) {

		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.RippleEffect);

		buttonCircle = ta
				.getBoolean(R.styleable.RippleEffect_buttonCircle, false);
		rippleColor = ta.getColor(R.styleable.RippleEffect_rippleColor,641618017);
		// With the -1 default the radius is not positive, so clipCanvas skips clipping; a radius
		// of 12 rounds each corner by 12 pixels.
		rippleRoundRadius = ta.getDimensionPixelSize(R.styleable.RippleEffect_rippleRoundRadius, -1);
		ta.recycle();

	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		// The clip is set before anything is drawn, so it applies to both the ripple and the
		// children drawn by super.
		clipCanvas(canvas);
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
		// clipCanvas reads these bounds, so the rounded clip follows the latest layout size.
		bounds = new RectF(0, 0, w, h);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		boolean val = super.onTouchEvent(event);

		switch (event.getAction()) {

		// Only down and move update the touch point; up, cancel and other actions are left to the
		// effect's state handling.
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
			// Pressed and other states reach the effect only while it is enabled, so toggling
			// setEffectEnabled off freezes its state.
			effect.setState(getDrawableState());
		}
	}

	@Override
	public void setBackgroundDrawable(Drawable background) {
		super.setBackgroundDrawable(background);

		// Skips the mask while effect is still null; initEffect then takes the current background
		// as its mask.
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

	public RippleRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The order matters: initEffect uses the buttonCircle and rippleColor values that
		// readAttributes sets.
		readAttributes(context, attrs);
		initEffect();
	}

	public void setMask(Drawable keyMask) {
		effect.setMask(keyMask);
	}

	public final void initEffect() {

		effect = new RippleEffect(getContext());
		effect.setOnEffectListener(this);
		effect.setCircle(buttonCircle);
		effect.setColor(rippleColor);
		if (getBackground() != null) {
			effect.setMask(getBackground());
		}
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}
	
	// Clips drawing to a rounded rectangle when a corner radius is set.
	public final void clipCanvas(Canvas canvas) {
		if (rippleRoundRadius > 0) {
			Path path = new Path();
			path.addRoundRect(bounds, rippleRoundRadius, rippleRoundRadius,
					Path.Direction.CW);
			canvas.clipPath(path);
		}
	}

	@Override
	public void onEffectInvalidate(RippleEffect effect) {
		// The effect calls this when it needs a new frame; invalidating schedules a dispatchDraw
		// that draws it.
		invalidate();
	}
}
