/*
 * A clickable FrameLayout that inflates a text label into itself and paints a ripple effect,
 * clipped to rounded corners. Construction sets a default background when none is given, a 28 dp
 * corner radius, an 800 ms ripple and optional text from XML. Touches go through the
 * RippleDetector, which also paints in onDraw. onSizeChanged passes each new size to the detector
 * and rebuilds the clip rectangle that onDraw uses. On detach the ripple animators and the
 * optional extra animator are cancelled.
 */
package com.components;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.camera.allentertain.R;

public class FingerTouchButton extends FrameLayout {
    /**
     * Corner radius with which the button should be drawn.
     */
    public int cornerRadius;
    /**
     * Path for clipping the canvas to a rounded rectangle.
     */
    public Path clipPath;
    /**
     * Rect for clipping the canvas to a rounded rectangle.
     */
    public RectF clipRect;
    /**
     * Draws the ripple effect and handles touches for it.
     */
    public RippleDetector rippleDetector;
    public LayoutInflater inflater;
    public TextView payText;
    /**
     * Cancelled on detach when it is non-null.
     */
    public Animator animator;

    public FingerTouchButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both constructors end in initFromAttributes, so the button is fully set up after either one.
     */
    public FingerTouchButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initFromAttributes(attrs);
    }

    public final void initFromAttributes(AttributeSet attrs) {
        setClickable(true);
        // ViewGroups skip onDraw by default; this turns it back on so the ripple is painted.
        setWillNotDraw(false);
        // A background from XML or a style keeps priority over the default drawable.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.bg_subscribe_btn);
        }

        inflater = LayoutInflater.from(getContext());
        // With attachToRoot true the returned view is this button, so the lookups below search its
        // newly added children.
        final View view = inflater.inflate(R.layout.subscribe_button, this, true);
        payText = (TextView) view.findViewById(R.id.pay_btn);
        ImageView arrowImageView = (ImageView) view.findViewById(R.id.arrow_iv);
        rippleDetector = new RippleDetector(getContext(), this, null, -1);
        // For example, a density of 3.0 gives 84 px.
        cornerRadius = dpToPx(getContext(), 28);
        rippleDetector.setDuration(800);
        final TypedArray arr = getContext().obtainStyledAttributes(attrs, com.landelor.camera.R.styleable.FingerTouchButton, 0, 0);
        // index 0: button text
        if (arr.hasValue(0)) {
            payText.setText(arr.getString(0));
        }
        // The TypedArray must not be read after recycle, so every read comes before this line.
        arr.recycle(); // At the end
    }

    public RippleDetector getRippleDetector() {
        return rippleDetector;
    }

    public TextView getTv(){
        return payText;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 28 dp at density 2.625 is 73.5,
     * plus 0.5 gives 74.
     */
    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops running animations so they don't keep driving a view that is off screen.
        rippleDetector.cancelFocusAnimator();
        rippleDetector.cancelRadiusAnimator();
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (cornerRadius > 0) {
            // Created on first draw and reused afterwards; the rectangle falls back to the current
            // size if onSizeChanged has not set it yet.
            if (clipPath == null) {
                clipPath = new Path();
            }
            if (clipRect == null) {
                clipRect = new RectF(0, 0, getWidth(), getHeight());
            }

            // The path is reused every frame, so without reset the rounded rectangles would pile
            // up in it.
            clipPath.reset();
            clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CCW);
            // The clip comes after super.onDraw, so it shapes the ripple drawn below.
            canvas.clipPath(clipPath);
        }

        rippleDetector.draw(canvas);
    }


    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The detector needs the current size to fit the ripple to the button.
        rippleDetector.setSize(w, h);

        // Replaced so the next onDraw clips to the new bounds.
        clipRect = new RectF(0, 0, w, h);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // super.onTouchEvent handles the click first; its result goes to the detector, which
        // decides the returned value.
        return rippleDetector.handleTouch(event, super.onTouchEvent(event));
    }


    public void setButtonText(final String text) {
        payText.setText(text);
    }

    public void setButtonTextSize(final float size) {
        // Size is in dp, so it doesn't follow the user's font scale setting.
        payText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,size);
    }
}
