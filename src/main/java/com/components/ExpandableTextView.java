/*
 * Shows a block of text that can be limited to a set number of lines, with an optional shader view
 * drawn over the cut-off part. Attributes are read in the constructor, and the child views come
 * from a layout inflated in onFinishInflate. setText therefore needs inflation to have finished.
 * setText marks the text as changed. The next onMeasure then measures the full text and, when
 * collapsed, applies the line cap. After layout, a posted task sizes the shader from the measured
 * heights. Empty text hides the whole view.
 */
package com.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.camera.allentertain.R;

import defaultpackage.AppTypeface;
import defaultpackage.DensityUtil;

public class ExpandableTextView extends LinearLayout {

    public View shaderView;

    /**
     * Set by setText and cleared by the first onMeasure that sees it while visible, so the
     * two-pass measuring runs once per text change.
     */
    public boolean textChanged;
    /**
     * Multiplier in the shader-height formula in onMeasure.
     */
    public int animationFrames = 5;
    /**
     * Set only when collapsed, to the measured height of the whole view after the line-capped
     * pass.
     */
    public int expandedHeight;
    /**
     * The view's laid-out height minus the text view's height, meaning the space taken by
     * everything except the text.
     */
    public int animatedHeight;

    public boolean showShader;
    public boolean collapsed = false;

    /**
     * Receives the same text as expandableText, always capped to collapsedLines.
     */
    public TextView invisibleText;
    public TextView expandableText;

    public int collapsedLines;
    public int textColor;
    public float textSize;
    /**
     * Returned as-is by onInterceptTouchEvent; when true, touches go to this view and no longer
     * reach its children.
     */
    public boolean interceptTouch;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttrs(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttrs(attrs);
    }

    /**
     * Attributes are read by styleable index, with these defaults: 5 lines, the white colour
     * resource, 14sp converted to pixels, and not collapsed.
     */
    public final void initAttrs(AttributeSet attrs) {
        SparseBooleanArray collapsedStatus = new SparseBooleanArray();

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.landelor.camera.R.styleable.ExpandableTextView);

        collapsedLines = typedArray.getInt(5, 5);
        typedArray.getInt(0, 200);
        textColor = typedArray.getColor(1,
                ContextCompat.getColor(getContext(), R.color.expandaable_text_white));
        textSize = typedArray.getDimension(2, DensityUtil.sp2px(14f));
        collapsed = typedArray.getBoolean(3, false);
        typedArray.getBoolean(4, false);

        typedArray.recycle();

        setOrientation(LinearLayout.VERTICAL);
        // Hidden until setText supplies non-empty text.
        setVisibility(GONE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates the layout directly into this LinearLayout, so the text views and shader become
        // its children.
        inflater.inflate(R.layout.item_expand_collapse, this);

        expandableText = (TextView) findViewById(R.id.expandable_text);
        invisibleText = (TextView) findViewById(R.id.expandable_text_invisible);
        shaderView = findViewById(R.id.iv_shader);

        expandableText.setTextColor(textColor);
        // The size is set on the Paint in raw pixels, matching the pixel value read from the
        // attributes.
        expandableText.getPaint().setTextSize(textSize);
        AppTypeface.apply(expandableText);

        invisibleText.setTextColor(textColor);
        invisibleText.getPaint().setTextSize(textSize);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptTouch;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (textChanged && getVisibility() != View.GONE) {
            textChanged = false;
            // Lifting the cap lets the first pass report the full line count.
            expandableText.setMaxLines(Integer.MAX_VALUE);

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Text that already fits keeps the first measurement, and the shader is left
            // unchanged.
            if (expandableText.getLineCount() <= collapsedLines)
                return;

            int textViewHeight = measureTextHeight(expandableText);

            if (collapsed) {
                expandableText.setMaxLines(collapsedLines);
            }

            // The second pass re-measures with the cap in place, so the view takes its collapsed
            // height.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            if (collapsed) {
                expandedHeight = getMeasuredHeight();
            }

            // Size the shader view once the text view has been laid out
            expandableText.post(new Runnable() {
                @Override
                public void run() {
                    animatedHeight = getHeight() - expandableText.getHeight();

                    if (expandedHeight > 0) {
                        ViewGroup.LayoutParams params = shaderView.getLayoutParams();

                        // Multiplication comes before the integer division. For example, 5 frames,
                        // expandedHeight 300, animatedHeight 100 and 5 lines give 5*200/5 = 200
                        // pixels.
                        params.height = (animationFrames * (expandedHeight - animatedHeight) / collapsedLines);

                        shaderView.setLayoutParams(params);
                    }
                }
            });
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    /** Determine the minimum required height for this textview */
    public static int measureTextHeight(TextView textView) {

        // getLineTop at lineCount gives the bottom of the last line. This needs a non-null Layout,
        // so call it only after the view has been measured.
        return textView.getLayout().getLineTop(textView.getLineCount())
                + textView.getCompoundPaddingTop()
                + textView.getCompoundPaddingBottom();
    }

    public CharSequence getText() {
        // Before inflation there is no text view, so an empty string is returned.
        if (expandableText == null) {
            return "";
        }

        return expandableText.getText();
    }

    /**
     * Only stores the flag and redraws. The line cap changes at the next onMeasure that runs with
     * textChanged set.
     */
    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
        postInvalidate();
    }

    public void setOnExpandStateChangeListener(
            OnExpandStateChangeListener listener) {
    }

    @Override
    public void setOrientation(int orientation) {
        // Horizontal layouts throw; initAttrs itself calls this with VERTICAL.
        if (LinearLayout.HORIZONTAL == orientation)
            throw new IllegalArgumentException(
                    "ExpandableTextView only supports Vertical Orientation.");
        super.setOrientation(orientation);
    }

    public void setShowShaderView(boolean showShader) {
        this.showShader = showShader;

        // The shader appears only when the text is collapsed and the shader is requested. This
        // needs shaderView, so call it after inflation.
        if (collapsed && this.showShader) {
            shaderView.setVisibility(View.VISIBLE);
        } else {
            shaderView.setVisibility(View.GONE);
        }

        postInvalidate();
    }

    public void setText(CharSequence text) {
        textChanged = true;
        expandableText.setText(text);
        invisibleText.setText(text);
        invisibleText.setMaxLines(collapsedLines);
        // An empty or null text hides the view. onMeasure then skips the line logic, and
        // textChanged stays true until the view is visible again.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public interface OnExpandStateChangeListener {
    }
}
