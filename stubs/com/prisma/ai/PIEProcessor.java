// Stand-in for Prisma's PIEProcessor (a style-transfer net): hands back a posterised copy of the input, same size.
package com.prisma.ai;

import android.graphics.Bitmap;

public class PIEProcessor {
    public PIEModel loadModel(byte[] modelBytes, boolean useGpu) {
        return new PIEModel(modelBytes);
    }

    public Bitmap process(Bitmap input, PIEModel model) {
        int w = input.getWidth(), h = input.getHeight();
        int[] pixels = new int[w * h];
        input.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int r = ((c >> 16) & 0xff) & 0xc0 | 0x20;
            int g = ((c >> 8) & 0xff) & 0xc0 | 0x20;
            int b = (c & 0xff) & 0xc0 | 0x20;
            pixels[i] = (c & 0xff000000) | (r << 16) | (g << 8) | b;
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    public void release() {
    }
}
