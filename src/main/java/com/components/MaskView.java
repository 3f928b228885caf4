/*
 * A scratch-card view that draws an opaque cover bitmap with a centered tip text. Finger strokes
 * erase that bitmap to reveal what lies beneath. onMeasure builds the mask once, touch events
 * extend a single Path, and onDraw burns the path into the mask with DST_OUT before drawing it at
 * the centering offset. When a touch ends, a background task counts the transparent pixels. Above
 * 70% the view marks itself completed, notifies the listener and stops drawing and taking touches.
 */
package com.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.camera.allentertain.R;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.AppTypeface;
import defaultpackage.DensityUtil;

public class MaskView extends View {

    public Path path;
    public Paint paint;

    /**
     * A mutable ARGB_8888 copy of the cover image; erasing writes straight into it, so the scratch
     * marks persist across frames.
     */
    public Bitmap scratchBitmap;
    public Canvas maskCanvas;

    /**
     * 画笔半径
     */
    public int brushRadius;
    public float lastX;
    public float lastY;
    public TextPaint textPaint;

    public int bitmapWidth;
    public int bitmapHeight;
    public int offsetX;
    public int offsetY;
    public int viewWidth;
    public int viewHeight;
    public boolean completed;

    public OnCompleteListener completeListener;

    public MaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        int touchSlop = configuration.getScaledTouchSlop();

        paint = new Paint();
        path = new Path();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // A 35 dp round-capped stroke gives a 17.5 dp erase radius, matching brushRadius.
        paint.setStrokeWidth(DensityUtil.dpToPx(35));

        brushRadius = DensityUtil.dpToPx(17.5f);

        textPaint = new TextPaint();
        textPaint.setTextSize(DensityUtil.spToPx(24));
        // The alpha byte 0x4C is about 30% opacity, so the tip text shows faintly over the cover.
        textPaint.setColor(0x4C1C1C1C);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(AppTypeface.TIP_FONT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // After completion nothing is drawn, so the whole cover disappears at once instead of
        // staying partly scratched.
        if (completed) return;

        // The whole accumulated path is drawn again each frame; this is harmless because DST_OUT
        // erasing an already clear area leaves it clear.
        drawScratchPath();

        canvas.drawBitmap(scratchBitmap, offsetX, offsetY, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // The mask is built only on the first measure; later layout passes update
        // viewWidth/viewHeight but keep the first offsets.
        if (null == scratchBitmap) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scratch);

            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();

            // Centers the bitmap in the view; for example, a 1080-wide view and an 800-wide image
            // give offsetX = 140. A bitmap larger than the view gives a negative offset.
            offsetX = (viewWidth - bitmap.getWidth()) / 2;
            offsetY = (viewHeight - bitmap.getHeight()) / 2;

            scratchBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

            maskCanvas = new Canvas(scratchBitmap);
            maskCanvas.drawBitmap(bitmap, 0, 0, null);

            String tip = getResources().getString(R.string.scratch_tip);

            // The text wraps at three quarters of the bitmap width with 1.5x line spacing.
            StaticLayout staticLayout = new StaticLayout(tip, textPaint, bitmapWidth * 3 / 4,
                    Layout.Alignment.ALIGN_NORMAL, 1.5f, 0.0f, true);
            maskCanvas.save();

            // With center text alignment, x = bitmapWidth / 2 centers each line, and moving up by
            // half the layout height centers the block vertically.
            maskCanvas.translate(bitmapWidth / 2, bitmapHeight / 2 - staticLayout.getHeight() / 2);
            staticLayout.draw(maskCanvas);
            maskCanvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (completed) return false;
        int action = event.getAction();

        // The touch point is shifted by the bitmap offset to map it into mask coordinates.
        int x = (int) event.getX() - offsetX;
        int y = (int) event.getY() - offsetY;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                path.moveTo(lastX, lastY);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Counting every pixel is slow, so it runs off the UI thread on each lift or
                // cancel.
                ThreadPool.runOnNonUIThread(checkCompletionTask);
                break;
        }

        // Called on every event, including ACTION_UP; the next onDraw then erases the newly added
        // path segment.
        postInvalidate();

        return true;
    }

    public final void drawScratchPath() {
        // DST_OUT clears the destination wherever the stroke draws, making those mask pixels fully
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        maskCanvas.drawPath(path, paint);
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.completeListener = listener;
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * Runs on a ThreadPool worker, so completeListener.onComplete is called off the UI thread, and
     * the pixel read can overlap with drawing on the UI thread.
     */
    public Runnable checkCompletionTask = new Runnable() {
        public int[] pixels;

        @Override
        public void run() {

            int w = bitmapWidth;
            int h = bitmapHeight;

            int pixelCount = w * h;
            float pixelCountFloat = pixelCount;

            Bitmap scratchBitmap = MaskView.this.scratchBitmap;

            // 获取bitmap所有像素
            pixels = new int[pixelCount];
            scratchBitmap.getPixels(pixels, 0, w, 0, 0, w, h);

            // 遍历每个像素
            // 统计擦除的像素个数(非透明的属于未擦除，透明的属于已擦除)
            float transAcc = 0;
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    int pos = y * w + x;   // 二维坐标转一维下标
                    if (pixels[pos] == 0) transAcc += 1;
                }
            }

            // If nothing has been erased yet, or the bitmap is empty, the task returns without
            // computing a ratio.
            if (transAcc <= 0 || pixelCountFloat <= 0) return;

            // Integer percentage of cleared pixels; for example, 540000 of 720000 gives 75, which
            // passes the 70 threshold and completes the card.
            int transRatio = (int) (transAcc * 100 / pixelCountFloat);

            if (transRatio > 70) {
                completed = true;
                if (null != completeListener) completeListener.onComplete();
                MaskView.this.postInvalidate();
            }
        }
    };
}
