/*
 * Draws a transparent overlay of face outlines: a single rectangle, a list of rectangles, landmark
 * points as small hollow circles, and an optional path. All of them use one stroke Paint built
 * from the attribute colour and width. Each setter stores its data and turns drawing on. needsDraw
 * gates the whole onDraw, and setCanDraw can switch it off without discarding the data.
 */
package com.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.landelor.camera.R;

import defaultpackage.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class FaceRectView extends View {

    public Paint paint;
    public Rect faceRect;
    public List<Rect> faceRects;
    public List<PointF> landmarkPoints;
    public Path path;

    public int strokeColor;
    public float strokeWidth;

    public float pointRadius;

    /**
     * When false, onDraw draws nothing even if rectangles, points or a path are stored.
     */
    public boolean needsDraw;

    public FaceRectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaint();
    }

    public final void readAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FaceRectView);
        strokeColor = typedArray.getColor(0, Color.RED);
        // Defaults are red and a 0.5dp stroke; pointRadius is fixed at 2dp.
        strokeWidth = typedArray.getDimensionPixelSize(1, DensityUtil.dp2px(0.5f));
        typedArray.recycle();
        // The transparent background lets the camera image beneath show through.
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        pointRadius = DensityUtil.dp2px(2);
    }

    public final void initPaint() {
        // One paint is shared by every shape, so they all take the same colour and width.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!needsDraw){
            return;
        }
        if (faceRect != null){
            canvas.drawRect(faceRect, paint);
        }

        if (faceRects != null){
            for (Rect r:faceRects){
                canvas.drawRect(r,paint);
            }
        }

        if (landmarkPoints != null){
            // Keeps the stroke style, so the landmarks are drawn as rings of radius pointRadius.
            paint.setStyle(Paint.Style.STROKE);
            for (PointF p:landmarkPoints){
                canvas.drawCircle(p.x, p.y, pointRadius, paint);
            }
        }

        if (path != null){
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }


    public void setFaceRect(Rect rect){
        // Copies the rectangle, so later changes by the caller do not move the drawn box.
        this.faceRect = new Rect(rect);
        needsDraw = true;
        invalidate();
    }

    public void setFaceListRect(List<Rect> list){
        // Replaces the whole list with copies on each call. A null list throws
        // NullPointerException in the loop.
        faceRects = new ArrayList<>();
        for (Rect r:list){
            faceRects.add(new Rect(r));
        }

        needsDraw = true;
        invalidate();
    }

    public void setCanDraw(boolean isCan){
        needsDraw = isCan;
        invalidate();
    }

    /**
     * Stores the caller's Path itself rather than a copy, and does not invalidate, so it appears
     * at the next redraw.
     */
    public void setPath(Path path){
        this.path = path;
        needsDraw = true;
    }
}
