/*
 * Image view that rounds its image through a RoundedImageProcessor passed to setImageProcessor. By
 * default the radius follows half the view's width on every size change. Calling either setRadius
 * turns that off, so a fixed radius or per-corner radii stay in place.
 */
package com.zentetec.common.ui.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import defaultpackage.RoundedImageProcessor;
import defaultpackage.ImageProcessor;

public class RoundImageView extends ExtendImageView {

    public boolean autoRadius = true;
    public ImageProcessor imageProcessor;

    public RoundImageView(Context context) {
        super(context);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {

    }

    private void setRadiusInner(int radius) {
        // A radius of zero or less removes the processor; an existing rounded processor is updated
        // in place instead of being replaced.
        if (radius <= 0) {
            imageProcessor = null;
        } else if (imageProcessor == null || !(imageProcessor instanceof RoundedImageProcessor)) {
            imageProcessor = new RoundedImageProcessor(radius);
        } else {
            ((RoundedImageProcessor) imageProcessor).setRadius(radius);
        }
        setImageProcessor(imageProcessor);
    }

    private void setRadiusInner(float[] rad) {
        imageProcessor = new RoundedImageProcessor(rad);
        setImageProcessor(imageProcessor);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (autoRadius) {
            // Example: a width of 120 gives a radius of 60, which makes a circle when the view is
            // square.
            setRadiusInner(w / 2);
        }
    }

    public void setRadius(int radius) {
        autoRadius = false;
        setRadiusInner(radius);
    }

    public void setRadius(float rad[]) {
        autoRadius = false;
        setRadiusInner(rad);
    }
}
