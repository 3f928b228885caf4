/*
 * Draws a square circular gauge. A 270-degree background arc starts at 135 degrees, which leaves
 * the gap at the bottom, and a progress arc over it is proportional to progress over max, with the
 * whole-number percentage and a smaller "%" in the centre. The constructor reads sizes, colours
 * and the threshold from the mainPageCircleProgressBar styleable, falling back to the defaults
 * shown. onMeasure keeps the view square, so onDraw can use half the height for both centre
 * coordinates. setProgress scales and clamps the value and chooses the progress colour either by
 * threshold or by the overThreshold flag.
 */
package com.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.telderix.show.R;

import defaultpackage.DensityUtils;

/**
 * 主页面中的圆形进度条
 */

public class MainPageCircleProgressBar extends View {

    public Paint textPaint;
    public Paint percentPaint;
    public Paint bgPaint;
    public Paint progressPaint;

    /**
     * 进度条最大值
     */
    public int max = 100;

    /**
     * 当前进度
     */
    public int progress = 0;

    /**
     * 背景宽度
     */
    public int bgWidth;

    /**
     * 背景颜色
     */
    public int bgColor;

    /**
     * 进度条宽度
     */
    public int progressWidth;

    /**
     * 进度条颜色
     */
    public int progressColor;

    /**
     * 大于阈值时的进度条颜色
     */
    public int progressColorOverThreshold;

    /**
     * 数值文本大小
     */
    public float textSize;

    /**
     * 数值文本颜色
     */
    public int textColor;

    /**
     * "%" 字体颜色
     */
    public int percentColor;

    /**
     * "%" 字体大小
     */
    public float percentTextSize;

    /**
     * 是否大于阈值
     */
    public boolean overThreshold;

    /**
     * 是否固定进度条颜色
     */
    public boolean fixedProgressColor;

    /**
     * 阈值
     */
    public int threshold = 50;

    /**
     * 圆弧扫过的总角度
     */
    public float sweepAngle;

    /**
     * 进度条起始角度
     */
    public float startAngle;

    /**
     * The progress arc length in degrees, recomputed by drawProgressArc on every draw.
     */
    public float progressSweep;

    public MainPageCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainPageCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 默认配置
        int defBgWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        // The alpha byte 0x44 makes the default background track translucent.
        int defBgColor = Color.parseColor("#444815A0");
        int defProgressWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        int defProgressColor = Color.parseColor("#00D2CB");
        int defProgressColorMax = Color.parseColor("#FF817F");
        int defTextSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 43, getResources().getDisplayMetrics());
        int defTextColor = Color.WHITE;
        int defThreshold = 50;

        // 获取配置
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.mainPageCircleProgressBar, defStyleAttr, 0);
        bgWidth = ta.getDimensionPixelSize(R.styleable.mainPageCircleProgressBar_bgWidth, defBgWidth);
        bgColor = ta.getColor(R.styleable.mainPageCircleProgressBar_bgColor, defBgColor);
        progressWidth = ta.getDimensionPixelSize(R.styleable.mainPageCircleProgressBar_progressWidth, defProgressWidth);
        progressColor = ta.getColor(R.styleable.mainPageCircleProgressBar_progressColor, defProgressColor);
        progressColorOverThreshold = ta.getColor(R.styleable.mainPageCircleProgressBar_progressColorOverThreshold, defProgressColorMax);
        textSize = ta.getDimensionPixelSize(R.styleable.mainPageCircleProgressBar_textSize, defTextSize);
        textColor = ta.getColor(R.styleable.mainPageCircleProgressBar_textColor, defTextColor);
        threshold = ta.getInt(R.styleable.mainPageCircleProgressBar_threshold, defThreshold);
        // Every value is read before recycling, since the TypedArray must not be used afterwards.
        ta.recycle();

        // 初始化参数
        sweepAngle = 270;

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true); // 抗锯齿
        bgPaint.setDither(true); // 防抖动
        bgPaint.setStrokeWidth(bgWidth);
        bgPaint.setColor(bgColor);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true); // 抗锯齿
        progressPaint.setDither(true); // 防抖动
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setColor(progressColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true); // 抗锯齿
        textPaint.setDither(true); // 防抖动
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setStrokeWidth(0);

        percentColor = textColor;
        // The "%" sign is drawn at 30 percent of the number's size, so 43 dp digits get a "%" of
        // about 12.9 dp.
        percentTextSize = textSize * 0.3f;
        percentPaint = new Paint();
        percentPaint.setAntiAlias(true); // 抗锯齿
        percentPaint.setDither(true); // 防抖动
        percentPaint.setTextAlign(Paint.Align.CENTER);
        percentPaint.setColor(percentColor);
        percentPaint.setTextSize(percentTextSize);
        percentPaint.setStrokeWidth(0);

        startAngle = 135;
    }

    /**
     * 计算百分比，绘制 % 符号
     */
    public final void drawPercentText(Canvas canvas, int centerX) {
        // 绘制文字
        String progressText = String.valueOf((int) (progress * 100f / max * 1.0f));
        Rect rect = new Rect();
        textPaint.getTextBounds(progressText, 0, progressText.length(), rect);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Placing the baseline half the font height below the centre, less its bottom, centres the
        // digits vertically on centerX; they are then lifted by 7 dp.
        float baseLine = (float) (centerX) + (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom - DensityUtils.dp(getContext(), 7.0f);
        canvas.drawText(progressText, (float) centerX, baseLine, textPaint);
        // Both texts share one baseline, and the "%" is centred just right of the digits at half
        // their measured width plus descent / 1.5.
        canvas.drawText("%", (float) centerX + (rect.right - rect.left) / 2f + fontMetrics.descent / 1.5f, baseLine, percentPaint);
    }

    /**
     * 绘制进度圆弧
     */
    public final void drawProgressArc(Canvas canvas, int centerX) {
        // 绘制进度条
        int progressRadius = (int) (centerX - progressPaint.getStrokeWidth());
        int lineWidthOffset = (int) ((progressPaint.getStrokeWidth() / 2) + progressRadius - (bgPaint.getStrokeWidth() / 2)) - 3;
        progressPaint.setStyle(Paint.Style.STROKE); // 设置空心
        RectF oval = new RectF(centerX - lineWidthOffset, centerX -lineWidthOffset, centerX + lineWidthOffset,  centerX + lineWidthOffset); // 用于定义的圆弧的形状和大小的界限

        progressPaint.setStrokeCap(Paint.Cap.ROUND); // 设置为圆形断点（线段终点样式）

        // For example, progress 50 of max 100 gives 135 degrees, half the 270-degree track.
        progressSweep = progress * sweepAngle / max;

        canvas.drawArc(oval, startAngle, progressSweep, false, progressPaint);
    }

    /**
     * 绘制背景圆弧边框
     * @param centerX，圆心 x 坐标
     */
    public final void drawBackgroundArc(Canvas canvas, int centerX) {
        // 绘制背景圆弧
        int bgRadius = (int) (centerX - bgPaint.getStrokeWidth());
        // The half-widths cancel, leaving centerX - bgWidth - 3, which matches the progress arc's
        // radius whenever both stroke widths are equal.
        int lineWidthOffset = (int) ((bgPaint.getStrokeWidth() / 2) + bgRadius - (bgPaint.getStrokeWidth() / 2)) - 3;
        bgPaint.setStyle(Paint.Style.STROKE); // 设置空心
        RectF oval = new RectF(centerX - lineWidthOffset, centerX -lineWidthOffset, centerX + lineWidthOffset,  centerX + lineWidthOffset); // 用于定义的圆弧的形状和大小的界限

        bgPaint.setStrokeCap(Paint.Cap.ROUND); // 设置为圆形断点（线段终点样式）
        canvas.drawArc(oval, startAngle, sweepAngle, false, bgPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 中心点坐标
        int centerX = getHeight() / 2;
        drawBackgroundArc(canvas, centerX);

        drawProgressArc(canvas, centerX);

        drawPercentText(canvas, centerX);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wm = MeasureSpec.getSize(widthMeasureSpec);
        int hm = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the smaller size whatever the measure mode, so 300 by 200 becomes 200 by 200.
        setMeasuredDimension(Math.min(wm, hm), Math.min(wm, hm)); // 使视图宽高相同
    }

    /**
     * 设置背景颜色
     * @param color
     */
    public void setBgColor(int color) {
        bgColor = color;
        bgPaint.setColor(bgColor);
        invalidate();
    }

    /**
     * 设置背景宽度
     * @param width
     */
    public void setBgWidth(int width) {
        // Unlike the styled attribute, which arrives in pixels, this argument is taken as dp and
        // converted, so 6 means 6 dp.
        bgWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics());
        bgPaint.setStrokeWidth((int) bgWidth);
        invalidate();
    }

    /**
     * 设置进度条颜色是否固定，为 true 时颜色由 setProgressColorOverThreshold 决定，不随阈值变化
     * @param fixed
     */
    public void setFixedProgressColor(boolean fixed) {
        // Only stores the flag; the colour changes on the next setProgress call.
        fixedProgressColor = fixed;
    }

    /**
     * 设置当前进度
     * @param progress
     */
    public void setProgress(int progress) {
        // The input is scaled by max / 100 with integer division and then clamped to 0..100, so
        // 150 becomes 100 and -5 becomes 0 when max is 100.
        progress = progress * max / 100;

        if (progress < 0) {
            progress = 0;
        }

        if (progress > 100) {
            progress = 100;
        }

        this.progress = progress;

        // In fixed mode the colour follows the flag from setProgressColorOverThreshold. Otherwise,
        // with threshold 50, a progress of 49 keeps progressColor and 50 switches to the
        // over-threshold colour.
        if (fixedProgressColor) {
            if (overThreshold) {
               progressPaint.setColor(progressColorOverThreshold);
            } else {
                progressPaint.setColor(progressColor);
            }
        } else {
            if (this.progress >= threshold) {
                progressPaint.setColor(progressColorOverThreshold);
            } else {
                progressPaint.setColor(progressColor);
            }
        }

        invalidate();
    }

    /**
     * 设置进度条颜色
     * @param color
     */
    public void setProgressColor(int color) {
        this.progressColor = color;
        // This recolours progressPaint only while the below-threshold colour is in use.
        if (fixedProgressColor ? !overThreshold : this.progress < threshold) {
            progressPaint.setColor(progressColor);
        }
        invalidate();
    }

    /**
     * 标识进度是否大于阈值
     * @param isOverThreshold 大于阈值为 true
     */
    public void setProgressColorOverThreshold(boolean isOverThreshold) {
        // Only stores the flag; it takes effect on the next setProgress or setProgressColor call
        // while fixed mode is on.
        overThreshold = isOverThreshold;
    }
}
