// Stand-in for the ox GPUImage library's GPUImageLookupFilter: maps colours through a 512x512 lookup table (8x8 tiles of 64x64), on the CPU.
package com.ox.gpuimage;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageTwoInputFilter {
    @Override
    public void applyPixels(int[] pixels, int width, int height) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Bitmap table = bitmap.getWidth() == 512 && bitmap.getHeight() == 512
                ? bitmap : Bitmap.createScaledBitmap(bitmap, 512, 512, true);
        int[] lut = new int[512 * 512];
        table.getPixels(lut, 0, 512, 0, 0, 512, 512);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int blue = channel(c, 0) * 63 / 255;
            int x = (blue % 8) * 64 + channel(c, 16) * 63 / 255;
            int y = (blue / 8) * 64 + channel(c, 8) * 63 / 255;
            int mapped = lut[y * 512 + x];
            int out = c & 0xff000000;
            for (int shift = 16; shift >= 0; shift -= 8) {
                out |= clamp(channel(c, shift) + (channel(mapped, shift) - channel(c, shift)) * intensity) << shift;
            }
            pixels[i] = out;
        }
    }
}
