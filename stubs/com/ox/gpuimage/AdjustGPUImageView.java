// Stand-in for the ox GPUImage library's AdjustGPUImageView: a view that shows the filtered picture, filtering on the CPU.
package com.ox.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdjustGPUImageView extends ImageView {
    public AdjustGPUImageView(Context context) {
        super(context);
    }

    public AdjustGPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap getCurrentBitmap(Bitmap bitmap, GPUImageFilter filter) {
        Bitmap result = GPUImage.getBitmapForFilter(bitmap, filter);
        if (result != null) {
            post(() -> setImageBitmap(result));
        }
        return result;
    }
}
