/*
 * Implements a text sticker that can be moved, scaled and rotated, and that renders its text,
 * padding and rounded background into a bitmap. The constructor builds the paints, centres the
 * bounds on the given point with setPosition, and then applies colour and style through update.
 * Update calls updateLayout, which re-measures the text, re-centres the bounds on their old
 * centre, moves the corner handles and redraws the bitmap. Gestures arrive through scaleAndRotate,
 * which hands off to scale and rotate. Scale resizes the bounds, padding, corner radius, text size
 * and wrap width together, while rotation is only stored and turned into a matrix by getMatrix.
 * Layout, setPosition, move and scale keep bounds, lastBounds and the handles in step.
 */
package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.camera.allentertain.R;

public class TextSticker implements Sticker {
    /**
     * Upper limit on the bounds width when scaling: scale refuses any factor that would make the
     * bounds wider than this.
     */
    public static final float defaultMaxWidth = BitmapDecoder.baseSize*1.5f;
    /**
     * Unscaled padding and corner radius. paddingScaled and radius start from these and follow
     * scale, while drawPlainTextBitmap keeps using the unscaled values.
     */
    public static final float padding = DensityUtil.dpToPx(AppContextHolder.getContext(),8);
    public static final float cornerRadius = DensityUtil.dpToPx(AppContextHolder.getContext(),4);
    /**
     * Shadow settings used by update(bold, shadow, ...). With both offsets at zero, the shadow is
     * a centred glow of this radius.
     */
    public static final int shadowColor= Color.rgb(0,0,0);
    public static final int shadowDx=DensityUtil.dpToPx(AppContextHolder.getContext(),0);
    public static final int shadowDy=DensityUtil.dpToPx(AppContextHolder.getContext(),0);
    public static final int shadowRadius=DensityUtil.dpToPx(AppContextHolder.getContext(),5);


    public TextPaint plainTextPaint;
    public Paint backgroundPaint;


    public SpannableString text;
    public RectF bounds;
    public RectF rawBounds;
    public RectF textBounds;
    public RectF touchBounds;
    public RectF bottomRightHandle;
    public RectF topLeftHandle;
    public RectF topRightHandle;
    public float rotation;
    /**
     * Corner radius and padding at the current scale. Scale multiplies both by each accepted
     * factor, so a factor of 1.5 turns 8dp padding into 12dp.
     */
    public float radius = cornerRadius;

    public float paddingScaled = padding;
    public TextPaint textPaint;
    public StaticLayout layout;
    public Canvas drawCanvas;
    public Bitmap bitmap;
    /**
     * Widest line the layout may take before wrapping. It starts at the screen width less 40dp and
     * grows or shrinks with scale, so wrapping stays the same as the text size changes.
     */
    public float maxWidth;
    public int color = Color.WHITE;
    public int styleMode = 0;

    /**
     * Copy of bounds taken after each layout, setPosition and scale, and shifted along with bounds
     * by move; resetBounds leaves it alone.
     */
    public RectF lastBounds;
    /**
     * Reused by getMatrix, so each call overwrites the matrix handed out by the previous one.
     */
    public Matrix matrix;



	/**
	 * Other methods read bounds, the paints and the handles without null checks, so a sticker is
	 * only usable when built with non-null text. With null text, only the width cap and a few
	 * rectangles exist.
	 */
	public TextSticker(String text, float wX, float wY, int color) {
        maxWidth = DensityUtil.getScreenWidth(AppContextHolder.getContext()) - DensityUtil.dpToPx(AppContextHolder.getContext(),20*2);
        rawBounds = new RectF();
        textBounds = new RectF();
        touchBounds = new RectF();
        topRightHandle = new RectF();
        rotation = 0f;
        lastBounds = new RectF();
        if (text == null) return;
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(DensityUtil.spToPx(32f));
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        this.text = new SpannableString(text);
        bounds = new RectF();
        bottomRightHandle = new RectF();
        topLeftHandle = new RectF();
        matrix = new Matrix();
        // Order matters here. plainTextPaint must exist before update sets its colour, and
        // setPosition must place bounds first because updateLayout re-centres on the existing
        // bounds centre.
        initPlainPaint();
        setPosition(wX, wY);
        // Style mode 0 gives the chosen text colour on a transparent background.
        update(color, 0, text);
    }

    /**
     * Second paint, used only by drawPlainTextBitmap. Unlike textPaint, its size is never changed
     * by scale, and it starts without fake bold.
     */
    public final void initPlainPaint() {
        plainTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        plainTextPaint.setAntiAlias(true);
        plainTextPaint.setColor(Color.WHITE);
        plainTextPaint.setTextSize(DensityUtil.spToPx(32f));
    }


    @Override
    public void setStroke(boolean addStroke) {

    }

    @Override
    public Matrix getMatrix() {
        // Rotation is negated and applied about the current bounds centre.
        matrix.setRotate(-rotation, bounds.centerX(), bounds.centerY());
        return matrix;
    }


    @Override
    public void scaleAndRotate(float px, float py, float ax, float ay) {
        float cX = bounds.centerX();
        float cY = bounds.centerY();
        float px2cx = px - cX;
        float py2cy = py - cY;
        float ax2cx = ax - cX;
        float ay2cy = ay - cY;
        // Scale is the ratio of the new point's distance from the centre to the old one: with p
        // 100px from the centre and a 150px away, the factor is 1.5. If p sits on the centre, the
        // factor is infinite or NaN, and scale's width check refuses it.
        float scaleFactor = (float) (Math.sqrt(ax2cx * ax2cx + ay2cy * ay2cy) / Math.sqrt(px2cx * px2cx + py2cy * py2cy));

        // angles of both points against the horizontal line through the center
        float refX = cX + 1f;
        double startAngle = GeometryUtils.getAngle(cX, cY, px, py, refX, cY);
        double endAngle = GeometryUtils.getAngle(cX, cY, ax, ay, refX, cY);
        int startQuadrant = GeometryUtils.getQuadrant(px2cx, py2cy);
        int endQuadrant = GeometryUtils.getQuadrant(ax2cx, ay2cy);
        // Angles whose point lies in quadrant 1 or 2 are negated, which gives each direction a
        // sign; the rotation is then the end angle less the start angle.
        double angle = (endQuadrant == 1 || endQuadrant == 2 ? -endAngle : endAngle)
                - (startQuadrant == 1 || startQuadrant == 2 ? -startAngle : startAngle);

        // Scale may refuse the factor, but rotate always applies the angle.
        scale(scaleFactor);
        rotate((float) angle);
    }


    /**
     * update the text
     * @param color
     * @param styleMode
     * @param text
     */
    public void update(int color, int styleMode, String text){
        this.styleMode = styleMode;
        this.color = color;

        this.text = new SpannableString(text);
        switch (this.styleMode){
            /*透明模式*/
            case 0:
                textPaint.setColor(this.color);
                plainTextPaint.setColor(this.color);
                backgroundPaint.setColor(Color.TRANSPARENT);

                break;
            /*镂空模式 */
            case 1:

                // In mode 1 the background takes the chosen colour, so the text switches to black
                // on white and to white on any other colour to stay visible.
                if (this.color == Color.WHITE) {
                    textPaint.setColor(Color.BLACK);
                    plainTextPaint.setColor(Color.BLACK);
                } else {
                    textPaint.setColor(Color.WHITE);
                    plainTextPaint.setColor(Color.WHITE);
                }
                backgroundPaint.setColor(this.color);

                break;

            /*灰色背景*/
            case 2:
                textPaint.setColor(this.color);
                plainTextPaint.setColor(this.color);
                backgroundPaint.setColor(AppContextHolder.getContext().getResources().getColor(R.color.text_bg_color_gray));
                break;
            /*黑色背景*/
            case 3:
                textPaint.setColor(this.color);
                plainTextPaint.setColor(this.color);
                backgroundPaint.setColor(AppContextHolder.getContext().getResources().getColor(R.color.text_bg_color_black));
                break;
        }
        updateLayout(true);
    }

    /**
     * Sets bold, shadow and colour on both text paints and replaces the text; backgroundPaint and
     * styleMode are left as they were.
     */
    public void update(boolean bold, boolean shadow, int color,String text) {
        textPaint.setFakeBoldText(bold);
        plainTextPaint.setFakeBoldText(bold);
        if (shadow) {
            textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            plainTextPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        } else {
            // A shadow radius of 0 removes the shadow layer from the paint.
            textPaint.setShadowLayer(0f, shadowDx, shadowDy, shadowColor);
            plainTextPaint.setShadowLayer(0f, shadowDx, shadowDy, shadowColor);
        }
        textPaint.setColor(color);
        plainTextPaint.setColor(color);

        this.text = new SpannableString(text);
        updateLayout(true);
    }

    /**
     * Re-measures the text, rebuilds the layout and the bounds around the existing centre, then
     * redraws the bitmap.
     */
    public final void updateLayout(boolean changed) {
        // isValidText is true only when the text holds a control character, a surrogate half or
        // U+FFFE/U+FFFF. Such text gets the fixed-size plain bitmap; any other text is drawn at
        // the end of this method at the scaled size.
        if (isValidText()) {
            drawPlainTextBitmap();
        }

        float itemWidth = StaticLayout.getDesiredWidth(text, textPaint);


        if (itemWidth > maxWidth) {
            itemWidth = maxWidth;
        }

        // Truncating to int can make the width smaller than the measured line, so one pixel is
        // added: a measured 200.6 gives a layout 201 wide, and the line does not wrap.
        layout = new StaticLayout(text, textPaint, (int) (itemWidth + 1), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);



        float itemHeight = (float) layout.getHeight();

        // The centre is read before the edges are rewritten, so the sticker grows or shrinks
        // around where it was. For example, centre (500, 300), text 200 by 80 and padding 24 give
        // bounds 376, 236, 624, 364.
        float cX = bounds.centerX();
        float cY = bounds.centerY();
        bounds.left = cX - itemWidth / 2f - paddingScaled;
        bounds.top = cY - itemHeight / 2f - paddingScaled;
        bounds.right = bounds.left + itemWidth + 2f * paddingScaled;
        bounds.bottom = bounds.top + itemHeight + 2f * paddingScaled;
        updateHandles();
        lastBounds.set(bounds);



        if (!isValidText()) {
            if (bitmap != null) {
                bitmap.recycle();
            }
            int   W =(int) bounds.width();
            int   H=(int) bounds.height();
            // Bitmap.createBitmap rejects a zero width or height, so empty text still gets a 1 by
            // 1 bitmap.
            int width = Math.max(1, W);
            int height = Math.max(1, H);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(bitmap);
            drawCanvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, backgroundPaint);
            // Shifting the canvas by the scaled padding puts the text inside the rounded
            // background instead of at its corner.
            drawCanvas.translate(paddingScaled, paddingScaled);
            layout.draw(drawCanvas);
        }
    }

    /**
     * Draws the text with plainTextPaint into a new bitmap sized to the text plus the unscaled
     * padding on each side, recycling the previous bitmap. Unlike updateLayout it ignores bounds,
     * so its size does not follow scale.
     */
    public final void drawPlainTextBitmap() {
        int itemWidth = (int) StaticLayout.getDesiredWidth(text, plainTextPaint);
        if (itemWidth > maxWidth) {
            itemWidth = (int) maxWidth;
        }
        StaticLayout plainLayout = new StaticLayout(text, plainTextPaint, itemWidth + 1, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        int itemHeight = plainLayout.getHeight();
        int width = Math.max(1, itemWidth);
        int height = Math.max(1, itemHeight);
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = Bitmap.createBitmap((int) (padding * 2f) + width, (int) (padding * 2f) + height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRoundRect(new RectF(0, 0, width + (int) (padding * 2f), height + (int) (padding * 2f)), cornerRadius, cornerRadius, backgroundPaint);
        canvas.translate(padding, padding);
        plainLayout.draw(canvas);
    }

    /**
     * Centres the bounds on (pX, pY) using the current text and textPaint, and refreshes the
     * handles and lastBounds without drawing the bitmap. The constructor relies on it before the
     * first updateLayout.
     */
    public void setPosition(float pX, float pY) {

        float itemWidth = StaticLayout.getDesiredWidth(text, textPaint);
        if (itemWidth > maxWidth) {
            itemWidth = maxWidth;
        }

        layout = new StaticLayout(text, textPaint, (int) (itemWidth+1), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        float itemHeight = (float) layout.getHeight();
        bounds.left = pX - (itemWidth / 2f) - paddingScaled;
        bounds.top = pY - (itemHeight / 2f) - paddingScaled;
        bounds.right = bounds.left + itemWidth+ 2f * paddingScaled;
        bounds.bottom = bounds.top + itemHeight + 2f * paddingScaled;
        updateHandles();
        lastBounds.set(bounds);
    }


    /**
     * Positions the bottom-right and top-left handles around the current bounds.
     */
    public final void updateHandles() {
        // Each handle is a square of side 2·handleOffset centred on its corner of the bounds.
        bottomRightHandle.left = bounds.right - RotatableImage.handleOffset;
        bottomRightHandle.top = bounds.bottom - RotatableImage.handleOffset;
        bottomRightHandle.right = bounds.right + RotatableImage.handleOffset;
        bottomRightHandle.bottom = bounds.bottom + RotatableImage.handleOffset;
        topLeftHandle.left = bounds.left - RotatableImage.handleOffset;
        topLeftHandle.top = bounds.top - RotatableImage.handleOffset;
        topLeftHandle.right = bounds.left + RotatableImage.handleOffset;
        topLeftHandle.bottom = bounds.top + RotatableImage.handleOffset;
    }

    @Override
    public RectF getTopLeftHandle() {
        return topLeftHandle;
    }


    @Override
    public void rotate(float degrees) {
        rotation += degrees;
    }


    @Override
    public RectF getTextBounds() {
        return textBounds;
    }

    @Override
    public void setOffsetX(float dx) {
    }

    @Override
    public void scale(float scaleFactor) {
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleFactor, scaleFactor, bounds.centerX(), bounds.centerY());
        RectF trialBounds = new RectF();
        scaleMatrix.mapRect(trialBounds, bounds);
        if (trialBounds.width() >= RotatableImage.minWidth && trialBounds.width() <= defaultMaxWidth) {
            bounds = trialBounds;
            radius *= scaleFactor;
            paddingScaled *= scaleFactor;
            // Padding, radius, text size and the wrap width all take the same factor, so the
            // re-laid-out text matches the scaled bounds.
            textPaint.setTextSize(textPaint.getTextSize() * scaleFactor);
            maxWidth *= scaleFactor;

            float desired = StaticLayout.getDesiredWidth(text, textPaint);
            float itemWidth = desired > maxWidth ? maxWidth : desired;
            layout = new StaticLayout(text, textPaint, (int) (itemWidth + 1), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);

            updateHandles();
            lastBounds.set(bounds);

            // Only ordinary text is redrawn at the new size; the bitmap from drawPlainTextBitmap
            // keeps its old size.
            if (!isValidText()) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                bitmap = Bitmap.createBitmap((int) bounds.width(), (int) bounds.height(), Bitmap.Config.ARGB_8888);
                drawCanvas = new Canvas(bitmap);
                drawCanvas.drawRoundRect(new RectF(0, 0, bounds.width(), bounds.height()), radius, radius, backgroundPaint);
                drawCanvas.translate(paddingScaled, paddingScaled);
                layout.draw(drawCanvas);

            }
        }
    }

    @Override
    public RectF getRawBounds() {
        return rawBounds;
    }

    @Override
    public void move(float byX, float byY) {
        bounds.offset(byX, byY);
        bottomRightHandle.offset(byX, byY);
        topLeftHandle.offset(byX, byY);
        lastBounds.offset(byX, byY);
    }

    @Override
    public float getStrokeWidth() {
        return 0;
    }

    @Override
    public void resetBounds(RectF bounds, float pX, float pY) {
        this.bounds.left = bounds.left - pX;
        this.bounds.right = bounds.right - pX;
        this.bounds.top = bounds.top - pY;
        this.bounds.bottom = bounds.bottom - pY;
        updateHandles();
    }

    @Override
    public float getRotation() {
        return rotation;
    }

    @Override
    public float getOpacity() {
        return 0;
    }

    @Override
    public RectF getTouchBounds() {
        return touchBounds;
    }

    @Override
    public RectF getLastBounds() {
        return lastBounds;
    }

    @Override
    public RectF getBottomRightHandle() {
        return bottomRightHandle;
    }

    @Override
    public RectF getBounds() {
        return bounds;
    }

    @Override
    public void setStrokeWidth(float width) {

    }

    @Override
    public RectF getFrameBounds() {
        return null;
    }

    @Override
    public RectF getTopRightHandle() {
        return topRightHandle;
    }

    @Override
    public int getType() {
        return 2;
    }

    public String getText() {
        return text.toString();
    }

    /**
     * Returns true as soon as one character passes isValidChar, and false for empty text.
     */
    public final boolean isValidText() {
        for (int i = 0, len = text.length(); i < len; i++) {
            if (isValidChar(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }
    @Override
    public void setVerticalFold(float fold) {}

    @Override
    public void setHorizontalFold(float fold) {

    }

    // true for control characters, surrogate halves and U+FFFE/U+FFFF
    public final boolean isValidChar(char c) {
        // For example, U+0001 and U+D83D return true, while 'A' returns false; tab, newline and
        // carriage return are excluded explicitly.
        return c != 0 && c != '\t' && c != '\n' && c != '\r' && (c < ' ' || c > '\ud7ff')
                && (c < '\ue000' || c > '\ufffd') && (c < 65536 || c > 1114111);
    }

    @Override
    public void onDestroy() {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

}
