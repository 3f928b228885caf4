package com.zentetec.common.ui.widget.image;

import android.content.Context;
import android.widget.ImageView;
import android.util.AttributeSet;

import defaultpackage.ImageProcessor;

/** An image view that holds an image processor (such as rounded corners) for what it shows. */
public class ExtendImageView extends ImageView {

    public ImageProcessor processor;

    public ExtendImageView(Context context) {
        super(context);
    }

    public ExtendImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageProcessor(ImageProcessor processor) {
        this.processor = processor;
        invalidate();
    }

    public ImageProcessor getImageProcessor() {
        return processor;
    }
}
