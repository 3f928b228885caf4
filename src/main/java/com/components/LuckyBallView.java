/*
 * Draws six ball bitmaps, each labelled with a number, in a grid of two columns and three rows.
 * Each ball gets random x and y fractions once, at construction. onMeasure turns the view size
 * into the free room in a cell, and onDraw places ball i at its cell origin plus that room times
 * its fractions. Once luckNumbers is set, labels come from it, and it must hold at least six
 * entries; before that, each draw shows fresh random numbers from 0 to 50.
 */
package com.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.camera.allentertain.R;

import defaultpackage.AppTypeface;
import defaultpackage.Ball;
import defaultpackage.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LuckyBallView extends View {

    public int ballRes = R.drawable.ic_color_black;
    public Bitmap ballBitmap;
    public List<Ball> balls = new ArrayList<>();
    public List<Integer> luckNumbers;
    public Paint paint;
    public int ballRadius;
    public int maxX;
    public int rowHeight;
    public Rect textBounds;
    public TextPaint textPaint;
    public int viewWidth;
    public int viewHeight;
    public int textColor;

    public LuckyBallView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        initPaints();

        textBounds = new Rect();
        ballBitmap = BitmapFactory.decodeResource(getResources(), ballRes);
        // Taken from the default resource; setLuckBallRes does not recompute it, so replacement
        // bitmaps are laid out with this radius.
        ballRadius = ballBitmap.getWidth() / 2;

        Random random = new Random();
        for (int i = 0; i < 6; i++) {
            Ball ball = new Ball(random.nextFloat(), random.nextFloat());
            balls.add(ball);
        }
    }

    public final void initPaints() {
        paint = new Paint();
        textColor = getResources().getColor(R.color.white);
        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(DensityUtil.dp2px(14.0F));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(AppTypeface.typeface);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < 6; i++) {
            String num;
            if (luckNumbers != null) {
                num = String.valueOf(luckNumbers.get(i));
            } else {
                // Drawn again on every redraw, so these labels change each time the view is
                // invalidated.
                num = String.valueOf(new Random().nextInt(51));
            }

            Ball ball = balls.get(i);
            float ballXRatio = ball.getXRatio();
            float ballYRatio = ball.getYRatio();

            // Two columns, three rows; each ball sits at a random offset inside its cell
            int left = i % 2 == 0 ? (int) (maxX * ballXRatio) : viewWidth / 2 + (int) (maxX * ballXRatio);
            // With a 600x900 view and radius 50, maxX and rowHeight are both 200; ball 3 with
            // fractions 0.5 and 0.25 gets left 300+100=400 and top 300+50=350.
            int top = (i / 2) * viewHeight / 3 + (int) (rowHeight * ballYRatio);

            canvas.drawBitmap(ballBitmap, left, top, paint);

            textPaint.getTextBounds(num, 0, num.length(), textBounds);
            // Align.CENTER centers the text on the ball's x; adding half the text height moves the
            // baseline so the text sits about mid-ball.
            canvas.drawText(num, left + ballRadius, top + ballRadius + textBounds.height() / 2, textPaint);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // Subtracting the ball diameter keeps a ball with a fraction near 1 inside its half-width
        // column and third-height row.
        maxX = viewWidth / 2 - ballRadius * 2;
        rowHeight = viewHeight / 3 - ballRadius * 2;
    }

    public void setLuckBallRes(int ballRes) {
        this.ballRes = ballRes;
        ballBitmap = BitmapFactory.decodeResource(getResources(), this.ballRes);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setLuckNumberList(List<Integer> nums) {
        this.luckNumbers = nums;
        // postInvalidate may be called from any thread; the view keeps the caller's list, not a
        // copy.
        postInvalidate();
    }
}
