/*
 * Draws a filled sine wave by sampling every 20px, configured from RadarWaveView attributes. The
 * constructor reads the attributes, sets the baseline to the amplitude, creates the paint and
 * builds an animator that only calls invalidate. Each draw lowers phase by waveSpeed/100, so the
 * wave moves by frames drawn, not by elapsed time. waveType 0 and 1 both dispatch on fillType to
 * the same two methods, so they draw the same thing.
 */
package com.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.telderix.show.R;

public class WaveViewBySinCos extends View {

    public Paint wavePaint;
    public Path wavePath;
    public int amplitude;
    public int waveColor=0x18FFFFFF;  //波纹颜色
    public Context context;
    public int baseline;
    public int waveType;
    public int fillType;
    /**
     * With the default of 2, phase drops by 0.02 rad per draw, so one full cycle takes about
     * 2π/0.02 ≈ 314 draws.
     */
    public float waveSpeed=2;
    public boolean autoStart;
    /**
     * Set to 2π/width in onSizeChanged, so exactly one period spans the view width; it is 0 before
     * the first size change.
     */
    public double angularFrequency;
    public float phase;
    /**
     * Multiplied by π, so 0.5 shifts the wave by a quarter period and 1 by half a period.
     */
    public double startPeriod;

    public WaveViewBySinCos(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        // Offsetting by the amplitude keeps sin values in the range 0 to 2×amplitude from the edge
        // the wave is measured from.
        baseline = amplitude;
        initPaint();
        startAnimation();
    }

    /**
     * 按填充方向绘制波浪
     *
     * @param canvas Canvas for paint wave
     */
    public final void drawFillWave(Canvas canvas) {
        switch (fillType) {
            case 0://底部填充
                drawBottomFilledWave(canvas);
                break;
            case 1://顶部填充
                stopAnimationDrawTop(canvas);
                break;
        }
    }

    /**
     * 画顶部填充
     */
    public final void stopAnimationDrawTop(Canvas canvas) {
        // y is measured from the top, so the wave spans 0 to 2×amplitude below the top edge. The
        // path starts at (0,0), follows the samples, then runs to the bottom corners, so the area
        // filled lies between the wave and the bottom. With width 1000 the samples run at x = 0,
        // 20, … 1000 (51 points). When the width is not a multiple of 20, the last sample falls
        // short and a straight line reaches the corner.
        phase -= (waveSpeed / 100f);
        //波纹算法位移 偏移量叠加
        wavePath.reset();
        wavePath.moveTo(0, 0);
        final int step = 20;
        for (float x = 0; x <= getWidth(); x += step) {
            float y = (float) (amplitude * Math.sin(angularFrequency * x + phase + startPeriod * Math.PI) + baseline);
            wavePath.lineTo(x, y);
        }
        //这个部分闭合图形，让矩形从波形起点画路江下个图形的坐标的顶点位置
        wavePath.lineTo(getWidth(),getHeight());
        wavePath.lineTo(0,getHeight());
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
    }

    /**
     * 初始化画笔和路径
     */
    public final void initPaint() {
        wavePath = new Path();
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        wavePaint.setColor(waveColor);
    }

    /**
     * 引入attr文件 定义属性
     */
    public final void readAttributes(AttributeSet attributeSet) {
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.RadarWaveView);
        //波纹类型
        waveType = ta.getInt(R.styleable.RadarWaveView_waveType, 0);
        //波纹填充方向
        fillType = ta.getInt(R.styleable.RadarWaveView_waveFillType, 1);
        //振幅
        amplitude = ta.getDimensionPixelOffset(R.styleable.RadarWaveView_waveAmplitude, dpToPx(10));
        //波纹颜色
        waveColor = ta.getColor(R.styleable.RadarWaveView_waveColor, waveColor);
        //波纹速度
        waveSpeed = ta.getFloat(R.styleable.RadarWaveView_waveSpeed, waveSpeed);
        //波周期
        startPeriod = ta.getFloat(R.styleable.RadarWaveView_waveStartPeriod, 0);
        //是否自动运行
        autoStart = ta.getBoolean(R.styleable.RadarWaveView_waveStart, false);
        ta.recycle();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        switch (waveType) {//波纹类型
            case 0:
                drawFillWave(canvas);
                break;
            case 1:
                drawSinWave(canvas);
                break;
        }
    }

    /**
     * 控件尺寸改变
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //计算角频率
        angularFrequency = 2 * Math.PI / getWidth();
    }

    /**
     * 画底部填充
     */
    public final void drawBottomFilledWave(Canvas canvas) {
        // y is measured up from the bottom as getHeight() − y, so the wave sits within 2×amplitude
        // of the bottom edge. The path closes through the top corners, filling from the wave up to
        // the top.
        phase -= (waveSpeed / 100f);
        //波纹算法位移 偏移量叠加
        wavePath.reset();
        wavePath.moveTo(0, getHeight());
        final int step = 20;
        for (float x = 0; x <= getWidth(); x += step) {
            float y = (float) (amplitude * Math.sin(angularFrequency * x + phase + startPeriod * Math.PI) + baseline);
            wavePath.lineTo(x, getHeight() - y);
        }
        //这个部分闭合图形，让矩形从波形起点画路江下个图形的坐标的顶点位置
        wavePath.lineTo(getWidth(), 0);
        wavePath.lineTo(0,0);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
    }


    /**
     * 按填充方向绘制波浪
     *
     * @param canvas Canvas for paint wave
     */
    public final void drawSinWave(Canvas canvas) {
        switch (fillType) {//0高Y坐标的波浪算法  1低于Y坐标的波浪算法
            case 0:
                drawBottomFilledWave(canvas);
                break;
            case 1:
                stopAnimationDrawTop(canvas);
                break;
        }
    }

    /**
     * dp转px
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    public ValueAnimator  animator2;

    public   void  stopAnimation(){
        if(animator2 !=null){
            animator2.cancel();
        }
    }
    //开启动画
    public final void startAnimation() {
        // The animated value is never read, since the listener only calls invalidate, so the range
        // does not matter; getWidth() is still 0 in the constructor. The duration and infinite
        // repeat only keep frames coming.
        animator2 = ValueAnimator.ofInt(0, getWidth());
        animator2.setDuration(5000);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
        // Without the waveStart attribute the animator never starts, and the wave advances only
        // when something else triggers a redraw.
        if (autoStart) {
            animator2.start();
        }
    }
}
