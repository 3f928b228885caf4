// Stand-in for the ox GPUImage library's GPUImageTextureFilter: lays the texture bitmap over the picture by its alpha, on the CPU.
package com.ox.gpuimage;

public class GPUImageTextureFilter extends GPUImageTwoInputFilter {
    @Override
    public int blend(int base, int overlay) {
        float oa = channel(overlay, 24) / 255f * intensity;
        int out = base & 0xff000000;
        for (int shift = 16; shift >= 0; shift -= 8) {
            out |= clamp(channel(base, shift) + (channel(overlay, shift) - channel(base, shift)) * oa) << shift;
        }
        return out;
    }
}
