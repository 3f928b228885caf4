/*
 * Draws a white title and subtitle over the image, each wrapped to 500 px and inset by a 20 dp
 * margin. setTextResources loads both strings, builds their StaticLayouts and the subtitle's
 * vertical offset, and then invalidates. onDraw paints each layout only when its text is
 * non-empty, so nothing is drawn until that method has been called.
 */
package com.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import defaultpackage.DensityUtil;

public class MainFlowItemView extends AppCompatImageView {
    public StaticLayout titleLayout;
    public StaticLayout subtitleLayout;
    public String titleText;
    public String subtitleText;
    public float subtitleY;
    public float margin = DensityUtil.dp(20.0f);

    public MainFlowItemView(Context context) {
        this(context, null);
    }

    public MainFlowItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainFlowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextResources(int titleId, int contentId) {
        titleText = getResources().getString(titleId);
        subtitleText = getResources().getString(contentId);
        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextSize(DensityUtil.sp(18.0f));
        // A fixed 500 px layout width, so a longer title wraps onto further lines instead of being
        // clipped.
        titleLayout = new StaticLayout(titleText, textPaint, 500, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The subtitle starts one title line below the top margin: with a 40 px margin and a 30 px
        // line height it is drawn at y 70.
        float topHeight = fm.bottom - fm.top;
        subtitleY = margin + topHeight;

        // Copies the colour and anti-aliasing of the title paint and changes only the size, to 14
        // sp.
        TextPaint subTextPaint = new TextPaint(textPaint);
        subTextPaint.setTextSize(DensityUtil.sp(14.0f));
        subtitleLayout = new StaticLayout(subtitleText, subTextPaint, 500, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(titleText)) {
            canvas.save();
            // StaticLayout draws from its own origin, so the canvas is shifted and then restored
            // so the later translation starts from zero.
            canvas.translate(margin, margin);
            titleLayout.draw(canvas);
            canvas.restore();
        }

        if (!TextUtils.isEmpty(subtitleText)) {
            canvas.save();
            canvas.translate(margin, subtitleY);
            subtitleLayout.draw(canvas);
            canvas.restore();
        }
    }
}
