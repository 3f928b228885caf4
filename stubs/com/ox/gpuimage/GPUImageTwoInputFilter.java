// Stand-in for the ox GPUImage library's GPUImageTwoInputFilter: blends each pixel with the matching pixel of a second bitmap, on the CPU.
package com.ox.gpuimage;

import android.graphics.Bitmap;

public class GPUImageTwoInputFilter extends GPUImageFilter {
    public Bitmap bitmap;

    public GPUImageTwoInputFilter() {
        super();
    }

    public GPUImageTwoInputFilter(String fragmentShader) {
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }

    public GPUImageTwoInputFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public void applyPixels(int[] pixels, int width, int height) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Bitmap second = bitmap.getWidth() == width && bitmap.getHeight() == height
                ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] overlay = new int[width * height];
        second.getPixels(overlay, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = blend(pixels[i], overlay[i]);
        }
    }

    // Colour of one output pixel from the base and the overlay pixel; the plain filter keeps the base.
    public int blend(int base, int overlay) {
        return base;
    }

    public static int channel(int color, int shift) {
        return (color >> shift) & 0xff;
    }

    public static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
