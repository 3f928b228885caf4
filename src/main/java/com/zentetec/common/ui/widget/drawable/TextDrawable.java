/*
 * Draws text over an optional background drawable, either through a prebuilt StaticLayout or along
 * a Path, with padding and a text color that follows drawable state. Size comes from the
 * drawable's bounds once they are set, else from the measured text bounds plus padding. State
 * changes go through updateTextColors to recolor the TextPaint, and alpha and color filter also go
 * straight to that paint. Fields are public and used without null checks, so textPaint,
 * textColors, textBounds, bounds and either layout or textPath must be assigned before drawing or
 * measuring.
 */
package com.zentetec.common.ui.widget.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A drawable subclass for displaying text in a View.
 */
public class TextDrawable extends Drawable {

    private static final int[] TEXT_APPEARANCE_ATTRS = new int[]{android.R.attr.textAppearance};

    public Rect textBounds;
    public Rect bounds;
    public TextPaint textPaint;
    public ColorStateList textColors;
    public StaticLayout layout;
    public Path textPath;

    public Layout.Alignment alignment;
    public CharSequence text;

    public Drawable backgroundDrawable;
    public int paddingTop;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;


    /**
     * Picks the color for the given state, falling back to white when no entry matches, and
     * returns true only when the paint really changed, which tells the caller a redraw is needed.
     */
    public final boolean updateTextColors(int[] stateSet) {
        final int color = textColors.getColorForState(stateSet, Color.WHITE);
        final int currentColor = textPaint.getColor();
        if (currentColor != color) {
            textPaint.setColor(color);
            return true;
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        if (backgroundDrawable != null) {
            // The background is sized to the intrinsic width and height and is always placed at
            // 0,0, whatever the current bounds' origin is.
            backgroundDrawable.setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
            backgroundDrawable.draw(canvas);
        }

        int saveCount = canvas.save();

        // Center the text when it is smaller than the drawable
        if (!textBounds.isEmpty() && alignment == Layout.Alignment.ALIGN_CENTER) {
            // Example: an intrinsic width of 100 and a text width of 60 give a 20-pixel shift;
            // text larger than the drawable is clamped to no shift.
            int remainderWidth = getIntrinsicWidth() - (textBounds.right - textBounds.left);
            int remainderHeight = getIntrinsicHeight() - (textBounds.bottom - textBounds.top);
            canvas.translate(Math.max(0, remainderWidth) / 2, Math.max(0, remainderHeight) / 2);
        }

        // Draw the layout or the path
        if (textPath == null) {
            layout.draw(canvas);
        } else {
            canvas.drawTextOnPath(text.toString(), textPath, 0, 0, textPaint);
        }

        // Restoring undoes the centering translate, so later drawing on the same canvas is not
        // offset.
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {
        if (textPaint.getAlpha() != alpha) {
            textPaint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (textPaint.getColorFilter() != cf) {
            textPaint.setColorFilter(cf);
        }
    }

    @Override
    public int getOpacity() {
        return textPaint.getAlpha();
    }

    @Override
    public int getIntrinsicHeight() {
        // Returns -1, meaning no intrinsic size, when neither bounds nor text bounds are set;
        // example: text 20 pixels tall with 4 pixels of top and bottom padding gives 28.
        if (bounds.isEmpty()) {
            if (textBounds.isEmpty()) {
                return -1;
            } else {
                return textBounds.bottom - textBounds.top + paddingTop + paddingBottom;
            }
        } else {
            return bounds.bottom - bounds.top;
        }
    }

    @Override
    public int getIntrinsicWidth() {
        if (bounds.isEmpty()) {
            if (textBounds.isEmpty()) {
                return -1;
            } else {
                return textBounds.right - textBounds.left + paddingLeft + paddingRight;
            }
        } else {
            return bounds.right - bounds.left;
        }
    }

    @Override
    public boolean isStateful() {
        return textColors.isStateful();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Copies into the existing Rect rather than keeping the caller's, so the bounds field must
        // already be non-null; after this the intrinsic size follows these bounds.
        this.bounds.set(bounds);
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        return updateTextColors(stateSet);
    }

}
