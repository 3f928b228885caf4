/*
 * Custom image view that draws a rounded-corner copy of a photo, inset from its edges, with a
 * gender icon and the age as text over each detected face. setBitmap and setFaceBeans supply the
 * data. The first onDraw that has a bitmap computes each face's icon rect in view pixels, sorts
 * the faces by the icon's right edge, and drops icons that overlap too much. That same draw may
 * grow the view by 20dp when an icon would stick out above the top. Later draws reuse those rects,
 * and getReusltBitmap snapshots what was rendered.
 */
package com.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.landelor.camera.bean.face.FaceRectBean;
import com.camera.allentertain.R;

import defaultpackage.RectUtils;
import defaultpackage.LogUtils;
import defaultpackage.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class AgingScannerView extends AppCompatImageView {
    public Paint textPaint;
    /**
     * Vertical insets of 36dp and 16dp, used in place of padding once the view has grown to fit
     * icons near the top.
     */
    public int topMargin, bottomMargin;
    /**
     * True until the first onDraw that has a bitmap; face layout, sorting and filtering run only
     * on that draw.
     */
    public boolean pendingLayout = true;
    /**
     * Set when an icon did not fit above the photo; it switches the photo rect to the topMargin
     * and bottomMargin insets.
     */
    public boolean needsExtraHeight = false;
    public int padding;
    /**
     * Face boxes in source-bitmap units; each bean also receives its computed icon rect and its
     * omitted flag.
     */
    public List<FaceRectBean> faceBeans;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public Bitmap maleBitmap;
    public Bitmap femaleBitmap;
    /**
     * Captured from getWidth and getHeight on the first draw with a bitmap and then kept, so later
     * height changes do not update them; zero means not yet captured.
     */
    public int viewWidth;
    public int viewHeight;


    public AgingScannerView(Context context) {
        this(context, null);
    }

    public AgingScannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgingScannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }

    /**
     * Sorts faceBeans in place by effectRight, largest first; it needs a non-empty list, which
     * onDraw checks before calling.
     */
    public final void sortFaceBeans() {
        int length = faceBeans.size();
        quickSort(faceBeans, 0, length - 1);
    }

    /**
     * Called from every constructor, so the icons and the paint exist before any layout or draw;
     * all sizes are dp converted to pixels.
     */
    public final void initResources() {
        maleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_male);
        femaleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_female);
        padding = DensityUtils.dp2px(16.0F);
        topMargin = DensityUtils.dp2px(36.0F);
        bottomMargin = DensityUtils.dp2px(16.0F);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(DensityUtils.dp2px(16.0F));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#FFFFFFFF"));
    }

    /**
     * Fills each face's effect rect in view pixels and returns true when the first pass
     * (needBottomMargin true) found an icon reaching above the view top; by then it has already
     * redone every face with the topMargin layout. Example: view width 1096, padding 48 and bitmap
     * width 500 give w = 1000 / 500 = 2.0; a face at left 100, width 50, scale 1 has centerX =
     * (100 + 25) * 2 + 48 = 298, so a 120px icon spans 238 to 358.
     */
    public final boolean layoutEffectRects(int specWidth, int specHeight, boolean needBottomMargin) {
        float w;
        float h;
        // These factors map source-bitmap pixels onto the photo rect that onDraw will use: padding
        // on every side in the first pass, topMargin and bottomMargin vertically in the second.
        if (needBottomMargin) {
            w = (float) (getWidth() - padding * 2) / sourceBitmap.getWidth();
            h = (float) (getHeight() - padding * 2) / sourceBitmap.getHeight();
        } else {
            w = (float) (getWidth() - padding * 2) / sourceBitmap.getWidth();
            h = (float) (getHeight() - topMargin - bottomMargin) / sourceBitmap.getHeight();
        }

        float baseW = w;
        float baseH = h;
        if (faceBeans != null && !faceBeans.isEmpty()) {
            for (FaceRectBean faceBean : faceBeans) {
                w = baseW * faceBean.getScale();
                h = baseH * faceBean.getScale();

                // Only a gender of "male", in any case, picks the male icon; an empty or any other
                // value uses the female one, matching drawFaces so the rect fits the icon that
                // gets drawn.
                String gender = TextUtils.isEmpty(faceBean.getGender()) ? "" : faceBean.getGender().toLowerCase();
                int bitmapWidth, bitmapHeight;
                if (TextUtils.equals(gender, "male")) {
                    bitmapWidth = maleBitmap.getWidth();
                    bitmapHeight = maleBitmap.getHeight();
                } else {
                    bitmapWidth = femaleBitmap.getWidth();
                    bitmapHeight = femaleBitmap.getHeight();
                }
                // The icon's bottom sits one third of the scaled face height above the face's top
                // edge.
                float bottomOffset = (faceBean.getHeight() * h) / 3;
                float centerX = (faceBean.getLeft() + faceBean.getWidth() / 2) * w + padding;
                float effectLeft = centerX - bitmapWidth / 2;
                float effectRight = centerX + bitmapWidth / 2;
                // The horizontal clamps keep the icon's full width by shifting it rather than
                // shrinking it; the right limit is the screen width, not the view width.
                if (effectLeft < 0) {
                    effectLeft = 0;
                    effectRight = bitmapWidth;
                }
                if (effectRight > DensityUtils.getScreenWidth()) {
                    effectRight = DensityUtils.getScreenWidth();
                    effectLeft = effectRight - bitmapWidth;
                }
                float effectBottom = faceBean.getTop() * h - bottomOffset;
                // Adds the same top inset that the photo rect has in this pass, so the icon and
                // the photo line up vertically.
                if (needBottomMargin) {
                    effectBottom += bottomMargin;
                } else {
                    effectBottom += topMargin;
                }
                float effectTop = effectBottom - bitmapHeight;
                // In the first pass, an icon above the top restarts the whole layout with the
                // taller top margin; in the second pass it is pinned to the top edge instead.
                if (effectTop < 0) {
                    if (needBottomMargin) {
                        LogUtils.d("AgingScannerViewLog", "out of top " + effectTop);
                        // The recursive pass rewrites the rect of every face, so returning at once
                        // leaves no face with a first-pass rect.
                        layoutEffectRects(specWidth, specHeight, false);
                        return true;
                    } else {
                        effectTop = 0;
                        effectBottom = bitmapHeight;
                    }
                }
                faceBean.setEffectLeft(effectLeft);
                faceBean.setEffectTop(effectTop);
                faceBean.setEffectRight(effectRight);
                faceBean.setEffectBottom(effectBottom);
            }
        }
        return false;
    }

    /**
     * Returns a snapshot of the view as last drawn. It is built from the drawing cache and reused
     * until recycled, and stays null when no cache could be produced.
     */
    public Bitmap getReusltBitmap() {
        if (resultBitmap == null || resultBitmap.isRecycled()) {
            setDrawingCacheEnabled(true);
            Bitmap cache = getDrawingCache();
            if (cache != null && !cache.isRecycled()) {
                resultBitmap = Bitmap.createBitmap(cache);
            }
            // Turning the cache off again stops later draws from rebuilding it.
            setDrawingCacheEnabled(false);
        }
        return resultBitmap;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both the rounded photo and the snapshot are recycled on detach; getReusltBitmap rebuilds
        // its snapshot afterwards because it checks isRecycled.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sourceBitmap != null) {
            if (viewWidth == 0) {
                viewWidth = getWidth();
            }
            if (viewHeight == 0) {
                viewHeight = getHeight();
            }
            // Face layout needs the view's real size, so it runs on the first draw rather than in
            // setFaceBeans; sorting must come after layoutEffectRects because it orders faces by
            // the computed effectRight.
            if (pendingLayout) {
                pendingLayout = false;
                needsExtraHeight = layoutEffectRects(sourceBitmap.getWidth(), sourceBitmap.getHeight(), true);
                if (faceBeans != null && !faceBeans.isEmpty()) {
                    sortFaces();
                    removeOverlappingFaces();
                }
                // Grows the view by 20dp and skips drawing this frame; the next draw has
                // pendingLayout false and draws with the inset layout.
                if (needsExtraHeight) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.height = getHeight() + DensityUtils.dp2px(20.0F);
                    setLayoutParams(params);
                    postInvalidate();
                    return;
                }
            }
            LogUtils.d("sLog", "height " + viewHeight);
            RectF rectF;
            // The photo rect must use the same insets that layoutEffectRects used, or the icons
            // would not sit over the faces.
            if (needsExtraHeight) {
                rectF = new RectF(padding, topMargin, viewWidth - padding, viewHeight - bottomMargin);
            } else {
                rectF = new RectF(padding, padding, viewWidth - padding, viewHeight - padding);
            }

            canvas.drawBitmap(sourceBitmap, null, rectF, null);
            drawFaces(canvas);
        }
    }


    /**
     * Stores a copy with 12dp rounded corners, passing a margin of 0.
     */
    public void setBitmap(Bitmap bitmap) {
        this.sourceBitmap = toRoundedBitmap(bitmap, DensityUtils.dp2px(12.0F), 0);
    }

    public void setFaceBeans(List<FaceRectBean> faceBeans) {
        this.faceBeans = faceBeans;
    }

    public final void sortFaces() {
        sortFaceBeans();
    }


    /**
     * Walks back from the end of the list; each kept face marks as omitted every earlier face
     * whose icon rect overlaps its own beyond RectUtils' 0.5 threshold. After the descending sort,
     * this means faces with smaller right edges win. Faces already omitted mark nothing. The
     * survivors go into a new list that replaces faceBeans, while the caller's list keeps all the
     * beans with their flags set.
     */
    public final void removeOverlappingFaces() {
        for (int i = faceBeans.size() - 1; i > 0; i--) {
            FaceRectBean faceRectBean = faceBeans.get(i);
            if (!faceRectBean.isOmitted()) {
                for (int j = i - 1; j >= 0; j--) {
                    FaceRectBean faceToEvaluate = faceBeans.get(j);
                    Rect rect1 = new Rect((int) faceRectBean.getEffectLeft(), (int) faceRectBean.getEffectTop(), (int) faceRectBean.getEffectRight(), (int) faceRectBean.getEffectBottom());
                    Rect rect2 = new Rect((int) faceToEvaluate.getEffectLeft(), (int) faceToEvaluate.getEffectTop(), (int) faceToEvaluate.getEffectRight(), (int) faceToEvaluate.getEffectBottom());
                    if (RectUtils.isOverlapped(rect2, rect1, 0.5f)) {
                        faceToEvaluate.setOmitted(true);
                    }
                }
            }
        }

        List<FaceRectBean> actualList = new ArrayList<>();
        for (FaceRectBean faceBean : faceBeans) {
            if (!faceBean.isOmitted()) {
                actualList.add(faceBean);
            } else {
                LogUtils.d("sLog", "omit one");
            }
        }
        faceBeans = actualList;
    }

    /**
     * Sorts from start to end inclusive, in descending order of effectRight, by moving bean
     * contents with swapFaces, so each bean object stays at its index while its data changes.
     * Example: right edges [5, 9, 2] with pivot 5: the right scan stops at 9 and swaps it to the
     * front, then the left scan stops at index 1, giving [9, 5, 2].
     */
    public final void quickSort(List<FaceRectBean> lists, int start, int end) {
        //以第一个数为基准
        float base = lists.get(start).getEffectRight();
        int left = start;
        int right = end;
        while (left < right) {
            //从右向左找出第一个大于base的
            while (left < right && base >= lists.get(right).getEffectRight()) {
                right--;
            }
            //交换 继续从左向右
            if (left < right) {
                swapFaces(lists.get(right), lists.get(left));
            }
            //从左向右找出第一个小于base的
            while (left < right && lists.get(left).getEffectRight() >= base) {
                left++;
            }
            //交换 继续从右向左
            if (left < right) {
                swapFaces(lists.get(right), lists.get(left));
            }
        }
        // 跳过基准位置
        left--;
        right++;
        if (left > start) {
            quickSort(lists, start, left);
        }
        if (right < end) {
            quickSort(lists, right, end);
        }
    }

    /**
     * Exchanges the age, gender, face box and effect rect of the two beans, field by field.
     */
    public final void swapFaces(FaceRectBean left, FaceRectBean right) {
        // 交换左右bean
        int age = left.getAge();
        String gender = left.getGender();
        int leftLeft = left.getLeft();
        int leftTop = left.getTop();
        int leftWidth = left.getWidth();
        int leftHeight = left.getHeight();
        float leftEffectLeft = left.getEffectLeft();
        float leftEffectTop = left.getEffectTop();
        float leftEffectRight = left.getEffectRight();
        float leftEffectBottom = left.getEffectBottom();

        left.setAge(right.getAge());
        left.setGender(right.getGender());
        left.setLeft(right.getLeft());
        left.setTop(right.getTop());
        left.setWidth(right.getWidth());
        left.setHeight(right.getHeight());
        left.setEffectLeft(right.getEffectLeft());
        left.setEffectTop(right.getEffectTop());
        left.setEffectRight(right.getEffectRight());
        left.setEffectBottom(right.getEffectBottom());

        right.setAge(age);
        right.setGender(gender);
        right.setLeft(leftLeft);
        right.setTop(leftTop);
        right.setWidth(leftWidth);
        right.setHeight(leftHeight);
        right.setEffectLeft(leftEffectLeft);
        right.setEffectTop(leftEffectTop);
        right.setEffectRight(leftEffectRight);
        right.setEffectBottom(leftEffectBottom);
    }

    /**
     * 绘制人脸和年龄
     *
     * @param canvas
     */
    public final void drawFaces(Canvas canvas) {
        if (faceBeans != null && !faceBeans.isEmpty()) {
            for (FaceRectBean faceBean : faceBeans) {
                String gender = TextUtils.isEmpty(faceBean.getGender()) ? "" : faceBean.getGender().toLowerCase();
                float gapY;
                if (TextUtils.equals(gender, "male")) {
                    RectF rectF = new RectF(faceBean.getEffectLeft(),
                            faceBean.getEffectTop(),
                            faceBean.getEffectRight(),
                            faceBean.getEffectBottom());
                    canvas.drawBitmap(maleBitmap, null, rectF, null);
                    gapY = maleBitmap.getWidth() / 6.0f;
                } else {
                    RectF rectF = new RectF(faceBean.getEffectLeft(),
                            faceBean.getEffectTop(),
                            faceBean.getEffectRight(),
                            faceBean.getEffectBottom());
                    canvas.drawBitmap(femaleBitmap, null, rectF, null);
                    gapY = femaleBitmap.getWidth() / 6.0f;
                }

                // 计算文字基准y坐标
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                float fontBaseLineRatio = (fontMetrics.bottom - fontMetrics.top) / 2.0f - fontMetrics.bottom;

                LogUtils.i("tests", "bottem:" + fontMetrics.bottom + ", top:" + fontMetrics.top + ", distance:" + fontBaseLineRatio);

                float left = faceBean.getEffectTop();
                float right = faceBean.getEffectBottom();
                float y1 = (left + right) / 2;


                float x = (faceBean.getEffectLeft() + faceBean.getEffectRight()) / 2 + gapY;

                String ageText = String.valueOf(faceBean.getAge());
                canvas.drawText(ageText, x, y1, textPaint);
            }
        }
    }

    /**
     * Paints an opaque rounded rect on a transparent ARGB_8888 canvas, then draws the bitmap with
     * SRC_IN so only pixels inside that shape remain and the corners turn transparent. On any
     * exception, including a null bitmap, it returns the input unchanged.
     */
    public final Bitmap toRoundedBitmap(Bitmap bitmap, int radius, int margin) {
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            canvas.drawARGB(0, 0, 0, 0);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);

            RectF rectF = new RectF(0.0F, 0.0F, w, h);
            canvas.drawRoundRect(rectF, radius, radius, paint);

            // SRC_IN keeps the source only where the destination already has alpha, which is
            // inside the rounded rect.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            Rect rect = new Rect(0, 0, w, h);
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return output;
        } catch (Exception e) {
            return bitmap;
        }
    }

}
