package com.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import defaultpackage.DisplayListener;
import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.request.DisplayOptions;

/** A SketchImageView clipped to rounded corners, that tells a DisplayListener when its image shows. */
public class RoundSketchImageView extends SketchImageView {

    public static class RoundOptions extends DisplayOptions {
        public boolean rounded;

        public RoundOptions setRounded(boolean rounded) {
            this.rounded = rounded;
            return this;
        }
    }

    public final RoundOptions roundOptions = new RoundOptions();
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();
    public int radius;
    public DisplayListener displayListener;

    public RoundSketchImageView(Context context) {
        super(context);
    }

    public RoundSketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RoundOptions getOptions() {
        return roundOptions;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        roundOptions.setRounded(radius > 0);
        invalidate();
    }

    public void setDisplayListener(DisplayListener listener) {
        this.displayListener = listener;
    }

    public boolean setImageUri(String uri) {
        return setImageUrl(uri);
    }

    @Override
    public boolean setImageUrl(String uri) {
        if (displayListener != null) {
            displayListener.onStarted();
        }
        return super.setImageUrl(uri);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable != null && displayListener != null) {
            displayListener.onCompleted(drawable, null, null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (roundOptions.rounded) {
            float r = radius > 0 ? radius : Math.min(getWidth(), getHeight()) / 8f;
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(bounds, r, r, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
