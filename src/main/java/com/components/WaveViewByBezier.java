/*
 * Draws a filled wave in a translucent color, built from quadratic Bézier curves. The constructor
 * sets the amplitude and period in dp and creates the paint. onSizeChanged works out how many
 * periods cover the width, and onDraw picks one of two curve shapes by waveType. waveOffset and
 * animator are only read in this class, so any horizontal motion comes from code that sets
 * waveOffset and redraws.
 */
package com.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class WaveViewByBezier extends View {
    public Path wavePath;      //Path波
    public Paint wavePaint;    //画笔
    public int viewWidth;      //控件宽度
    public int waveOffset;     //波纹水平偏移量
    public int amplitude;     //波幅
    public int waveColor=0x14FFFFFF;  //波纹颜色
    public ValueAnimator animator;
    /**
     * Computed in onSizeChanged; until then it is 0 and the loops add no curves.
     */
    public int segmentCount;   //需要绘制的完整波纹个数
    public int wavePeriod;     //波纹周期(一个完整波纹的宽度)
    /**
     * Only 0 and 1 are handled in onDraw; any other value draws nothing.
     */
    public int waveType=1;     //波纹放向，0是向下，1是向上

    public WaveViewByBezier(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWave();
    }

    public void  stopAnimation(){
        if(animator!=null){
            animator.cancel();
        }
    }


    public final void initPaint() {
        //初始化波纹轨迹
        wavePath = new Path();
        //初始化画笔
        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setColor(waveColor);
        wavePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        wavePaint.setAntiAlias(true);
    }

    /**
     * 初始化波形图
     */
    public final void initWave() {
        // The dp conversion truncates to whole pixels; at density 3 this gives 15px and 900px.
        amplitude = dpToPx(5);  //初始化波幅        5dp
        wavePeriod = dpToPx(300);  //初始化波长      一个完整的波纹300dp
        initPaint();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (waveType){//0是向下，1是向上
            case 0:
                drawBottomWave(canvas);
                break;
            case 1:
                drawTopWave(canvas);
                break;
        }
    }

    /**
     * 控件尺寸改变
     *
     * @param w    当前宽
     * @param h    当前高
     * @param oldw 原来宽
     * @param oldh 原来高
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        //超出屏幕外的部分+宽度本身  因为画波纹要画出屏幕外的宽度，不能刚好等于整个控件的宽度
        segmentCount = (int) Math.round((double) viewWidth / (double) wavePeriod+1.5);
    }

    public void setWaveAmplitude(int amplitude) {
        this.amplitude = amplitude;
        invalidate();
    }
    public void setWaveColor(int waveColor) {
        this.waveColor = waveColor;
        // wavePath and wavePaint are created together in initPaint, so checking the path tells
        // whether the paint exists. No invalidate is called, so the new color shows on the next
        // draw.
        if (wavePath != null) {
            wavePaint.setColor(waveColor);
        }
    }

    /**
     * 将dp转为px
     *
     * @param dp dp
     * @return px
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    /**
     * Starts one period left of waveOffset at y = amplitude. Each loop adds one period as two
     * curves: a control at 3×amplitude then one at −amplitude. A quadratic's midpoint is ¼P0 + ½P1
     * + ¼P2, so the trough dips to 2×amplitude and the crest reaches y = 0. The path then closes
     * along the bottom edge, filling below the wave.
     */
    public final void drawTopWave(Canvas canvas) {
        wavePath.reset();
        int offset_w=-wavePeriod+waveOffset;//初始画笔向左偏移
        int offset_h=amplitude;
        //超出屏幕外的宽度不是一个完整的波纹，遍历超出屏幕外的宽度，绘制出起点宽度
        int startFirstX=-wavePeriod*3/4+waveOffset;
        wavePath.moveTo(offset_w,offset_h);
        //在超出屏幕外的波纹起点的基础上，加上波纹的整数倍后进行交替绘制
        for (int i = 0; i < segmentCount; i++) {
            int quadX1Value = startFirstX + i * wavePeriod ;
            int quadY1Value = amplitude * 3;        //凹，向下端
            int quadX2Value = -wavePeriod / 2 + waveOffset + i * wavePeriod;
            int quadY2Value = amplitude;
            int quadX3Value = -wavePeriod / 4 + waveOffset + i * wavePeriod;
            int quadY3Value = -amplitude;           //凸，向上端
            int quadX4Value = waveOffset + i * wavePeriod;
            int quadY4Value = amplitude;
            wavePath.quadTo(quadX1Value, quadY1Value, quadX2Value, quadY2Value);
            wavePath.quadTo(quadX3Value, quadY3Value, quadX4Value, quadY4Value);
        }
        wavePath.lineTo(getWidth(),getHeight());
        wavePath.lineTo(0,getHeight());
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
    }

    /**
     * Uses the same points as drawTopWave with the two control heights swapped, so each period
     * bulges up to y = 0 first and then down to 2×amplitude. The fill still runs from the wave to
     * the bottom edge.
     */
    public final void drawBottomWave(Canvas canvas) {
        wavePath.reset();

        int offset_w=-wavePeriod+waveOffset;//初始画笔向左偏移
        int offset_h=amplitude;

        //超出屏幕外的宽度不是一个完整的波纹，遍历超出屏幕外的宽度，绘制出起点宽度
        int startFirstX=-wavePeriod*3/4+waveOffset;

        wavePath.moveTo(offset_w,offset_h);
        //在超出屏幕外的波纹起点的基础上，加上波纹的整数倍后进行交替绘制
        for (int i = 0; i < segmentCount; i++) {
            int quadX1Value = startFirstX + i * wavePeriod ;
            int quadY1Value = -amplitude;        //凹，波幅为负值，向上端
            int quadX2Value = -wavePeriod / 2 + waveOffset + i * wavePeriod;
            int quadY2Value = amplitude;
            int quadX3Value = -wavePeriod / 4 + waveOffset + i * wavePeriod;
            int quadY3Value = amplitude*3;           //凸，向下端
            int quadX4Value = waveOffset + i * wavePeriod;
            int quadY4Value = amplitude;
            wavePath.quadTo(quadX1Value, quadY1Value, quadX2Value, quadY2Value);
            wavePath.quadTo(quadX3Value, quadY3Value, quadX4Value, quadY4Value);
        }
        wavePath.lineTo(getWidth(),getHeight());
        wavePath.lineTo(0,getHeight());
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
    }


}
