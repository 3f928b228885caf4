// Stand-in for the ox GPUImage library's GPUImage: renders a bitmap through a filter, on the CPU.
package com.ox.gpuimage;

import android.graphics.Bitmap;

public class GPUImage {
    public static Bitmap getBitmapForFilter(Bitmap bitmap, GPUImageFilter filter) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        if (!filter.isInitialized()) {
            filter.init();
        }
        return filter.applyTo(bitmap);
    }
}
