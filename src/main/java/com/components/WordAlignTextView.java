/*
 * Draws the text's laid-out lines itself and spreads the characters of each wrapped line evenly
 * across the view width. onDraw resets the baseline, walks the Layout line by line and draws a
 * line plainly at the left padding when it ends in a newline or is the text's last line. Every
 * other line goes, with its measured width, to drawJustifiedLine, which adds an equal gap after
 * each character. lineY and viewWidth are shared state that onDraw sets, so drawJustifiedLine
 * depends on being called from within it.
 */
package com.components;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

public class WordAlignTextView extends AppCompatTextView {

    public TextPaint paint;
    public int lineY = 0;
    public int viewWidth;

    public WordAlignTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    public WordAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final boolean hasLeadingSpaces(String line) {
        // Only a line longer than three characters that starts with two spaces counts as a
        // paragraph opening.
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    public final boolean isJustifiable(String sentence) {
        // Empty lines and lines ending in a newline, which close a paragraph, are left
        // unstretched.
        if (sentence.length() == 0) {
            return false;
        } else if (sentence.charAt(sentence.length() - 1) == '\n') {
            return false;
        } else {
            return true;
        }
    }

    public final void initPaint() {
        paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The first baseline sits one text size below the top, so the first line's glyphs are not
        // clipped.
        lineY = 0;
        lineY += getTextSize();
        viewWidth = getMeasuredWidth();
        String text = getText().toString();
        Layout layout = this.getLayout();
        int lineCount = layout.getLineCount();
        for (int i = 0; i < lineCount; i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            String line = text.substring(lineStart, lineEnd);

            if (isJustifiable(line)) {
                // The final line of the whole text is drawn at its natural width rather than
                // stretched.
                if (i == lineCount - 1) {
                    canvas.drawText(line, this.getPaddingLeft(), lineY, paint);
                } else {
                    drawJustifiedLine(canvas, line, StaticLayout.getDesiredWidth(text, lineStart, lineEnd, paint));
                }
            } else {
                canvas.drawText(line, this.getPaddingLeft(), lineY, paint);
            }
            lineY += this.getLineHeight();
        }
    }

    public final void drawJustifiedLine(Canvas canvas, String line, float lineWidth) {
        float x = 0;
        // The first two space will be treated as start of the paragraph,
        // so they are not justifiable.
        if (hasLeadingSpaces(line)) {
            String part = "";
            canvas.drawText(part, this.getPaddingLeft() + x, lineY, paint);
            x += StaticLayout.getDesiredWidth(part, paint);
            // Only the first of the two leading spaces is removed, so the second one still takes
            // part in the spacing.
            line = line.substring(1);
        }

        int numX = line.length();

        float wordNewSpacingStep = (viewWidth - lineWidth
                - this.getPaddingLeft() * 2) / (numX - 1);

        for (int i = 0; i < line.length(); i++) {
            String s = String.valueOf(line.charAt(i));
            float part = StaticLayout.getDesiredWidth(s, paint);
            canvas.drawText(s, this.getPaddingLeft() + x, lineY, paint);
            // Each character advances x by its own measured width plus the common gap.
            x += part + wordNewSpacingStep;
        }
    }
}
