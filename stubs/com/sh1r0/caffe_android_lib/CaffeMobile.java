// Stand-in for caffe-android-lib's CaffeMobile (a native neural net): segments hair by a plain colour test, at the mask's size.
package com.sh1r0.caffe_android_lib;

public class CaffeMobile {
    public static final int MASK_SIZE = 480;

    public String modelDir;

    public void initHairSegment(String modelDir) {
        this.modelDir = modelDir;
    }

    // Fills the MASK_SIZE x MASK_SIZE mask from the ARGB pixels: dark, low-saturation pixels in the
    // upper two thirds of the picture count as hair.
    public void runSegment(int[] pixels, int width, int height, float[] mask) {
        int size = (int) Math.round(Math.sqrt(mask.length));
        for (int y = 0; y < size; y++) {
            int sy = Math.min(height - 1, y * height / size);
            for (int x = 0; x < size; x++) {
                int sx = Math.min(width - 1, x * width / size);
                int c = pixels[sy * width + sx];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                int max = Math.max(r, Math.max(g, b));
                int min = Math.min(r, Math.min(g, b));
                boolean hair = sy < height * 2 / 3 && max < 110 && max - min < 60;
                mask[y * size + x] = hair ? 1f : 0f;
            }
        }
    }

    public void release() {
        modelDir = null;
    }
}
