// Stand-in for the ox GPUImage library's GPUImageHueBlendFilter: the base takes the overlay's hue, on the CPU.
package com.ox.gpuimage;

import android.graphics.Color;

public class GPUImageHueBlendFilter extends GPUImageTwoInputFilter {
    @Override
    public int blend(int base, int overlay) {
        float[] b = new float[3];
        float[] o = new float[3];
        Color.RGBToHSV(channel(base, 16), channel(base, 8), channel(base, 0), b);
        Color.RGBToHSV(channel(overlay, 16), channel(overlay, 8), channel(overlay, 0), o);
        float oa = channel(overlay, 24) / 255f;
        if (o[1] <= 0f || oa <= 0f) {
            return base;
        }
        b[0] = o[0];
        int hued = Color.HSVToColor(b);
        int out = base & 0xff000000;
        for (int shift = 16; shift >= 0; shift -= 8) {
            out |= clamp(channel(base, shift) + (channel(hued, shift) - channel(base, shift)) * oa) << shift;
        }
        return out;
    }
}
