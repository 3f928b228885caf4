/*
 * A LinearLayout that paints a touch ripple under its children through a RippleEffect built in the
 * constructor from the circle, color and corner-radius attributes. Touches pass the finger
 * position to the effect, drawable-state changes pass the view state, and size changes set its
 * bounds. The effect asks for redraws through onEffectInvalidate, and each dispatchDraw clips,
 * draws the ripple, then draws the children.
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
import android.widget.LinearLayout;

import com.zentetec.common.R;

import defaultpackage.RippleEffect;

public class RippleLinearLayout extends LinearLayout implements RippleEffect.OnEffectListener {

	public boolean buttonCircle;

	public int rippleColor;

	public boolean effectEnabled = true;

	public RippleEffect effect;

	public int rippleRoundRadius;

	public RectF bounds;

	public RippleLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// readAttributes must run first, because initEffect copies buttonCircle and rippleColor
		// into the effect.
		readAttributes(context, attrs);
		initEffect();
	}

	public final void readAttributes(Context context, AttributeSet attrs) {

		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.RippleEffect);

		buttonCircle = ta
				.getBoolean(R.styleable.RippleEffect_buttonCircle, false);
		// This fixed color integer is used when the rippleColor attribute is absent.
		rippleColor = ta.getColor(R.styleable.RippleEffect_rippleColor,641618017);
		// Defaults to -1, which clipCanvas treats like 0, so no rounded clip is applied.
		rippleRoundRadius = ta.getDimensionPixelSize(R.styleable.RippleEffect_rippleRoundRadius, -1);

		ta.recycle();

	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		// Clipping comes first so the ripple and the children both stay inside the rounded
		// corners; drawing the ripple before super puts the children on top of it.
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
		// Recreated on each size change for clipCanvas, for example 0,0,300,120 for a 300 by 120
		// layout.
		bounds = new RectF(0, 0, w, h);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// The superclass result is returned unchanged, so the ripple never changes whether the
		// touch is consumed.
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
			effect.setState(getDrawableState());
		}
	}

	@Override
	public void setBackgroundDrawable(Drawable background) {
		super.setBackgroundDrawable(background);

		// The effect check covers calls made before initEffect has run; initEffect then applies
		// whatever background is set as the mask.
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
		// Everything in this view, including the clipPath in clipCanvas, is drawn through a
		// software layer.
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
		// Invalidating leads to another dispatchDraw, which draws the effect's next frame.
		invalidate();
	}
}
