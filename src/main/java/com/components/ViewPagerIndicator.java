/*
 * Draws a row of page dots and slides a separately coloured dot across them to show the pager
 * position. The outer view paints the fixed dots in onDraw and sizes itself from pageCount, radius
 * and spacing, ignoring the parent's measure specs. A child MoveView, added in initView, is placed
 * in onLayout from the position and offset passed to setPosition, which requests a new layout. It
 * also holds three string-resource titles looked up by index.
 */
package com.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.camera.allentertain.R;

import defaultpackage.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerIndicator extends LinearLayout {

    public Context context;

    public Paint paint;

    public int pageCount = 3;

    public int spacing = DensityUtil.dp2px(7.0F);

    public int radius = DEFAULT_RADIUS;

    public static final int DEFAULT_RADIUS = DensityUtil.dp2px(3.0F);

    /**
     * Computed once from the initial radius and spacing, and used only by onLayout; onDraw and
     * onMeasure work out the same step from the current fields each time.
     */
    public int stride = radius * 2 + spacing;

    public MoveView moveView;

    public int currentPosition;

    public float positionOffset;

    public List<String> titles;

    public ViewPagerIndicator(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ViewPagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < pageCount; i++) {
            // Each dot is centred one stride further right than the one before it; with spacing 7
            // px and radius 3 px the centres fall at 10, 20 and 30, all on the row cy = 10.
            int cx = spacing + radius + (i * 2 * radius + i * spacing);
            int cy = spacing + radius;
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With the same numbers the width is 7 + 13 × 3 = 46 and the height is 7 × 2 + 6 = 20,
        // whatever size the parent offered.
        int maxWidth = spacing + (radius * 2 + spacing) * pageCount;
        int maxHeight = spacing * 2 + radius * 2;
        setMeasuredDimension(maxWidth, maxHeight);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The moving dot's left edge advances one stride per page plus the fractional offset; at
        // position 1 and offset 0.5 it is 7 + 13 × 1.5 = 26.5, truncated to 26.
        int left = (int) (spacing + stride * (currentPosition + positionOffset));
        int top = spacing;
        int right = (int) (stride * (currentPosition + 1 + positionOffset));
        int bottom = spacing + radius * 2;
        moveView.layout(left, top, right, bottom);
    }

    public final void initView () {
        // A LinearLayout skips its own onDraw by default, so without this the fixed dots would
        // never be painted.
        setWillNotDraw(false);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#28BEE5"));

        moveView = new MoveView(context);
        addView(moveView);

        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.subscribe_pager_palm_title));
        titles.add(getResources().getString(R.string.subscribe_pager_future_title));
        titles.add(getResources().getString(R.string.subscribe_pager_exotic_title));
    }

    public void setPosition(int currentPosition, float positionOffset) {
        this.currentPosition = currentPosition;
        this.positionOffset = positionOffset;
        // Only a layout pass is requested, because the moving dot changes place in onLayout rather
        // than in onDraw.
        requestLayout();
    }

    public String getTitle (int position) {
        // Valid indexes are 0 to 2, matching the three titles added in initView; any other index
        // throws IndexOutOfBoundsException.
        return titles.get(position);
    }

    /**
     * Reads the enclosing indicator's radius, so its measured size and drawn circle both follow
     * that field.
     */
    public class MoveView extends View {

        public Paint paint;

        public MoveView(Context context) {
            super(context);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#1996FE"));
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawCircle(radius, radius, radius, paint);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(radius * 2, radius * 2);
        }
    }
}
