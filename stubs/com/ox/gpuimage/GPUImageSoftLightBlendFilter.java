// Stand-in for the ox GPUImage library's GPUImageSoftLightBlendFilter: the soft-light blend, on the CPU.
package com.ox.gpuimage;

public class GPUImageSoftLightBlendFilter extends GPUImageTwoInputFilter {
    @Override
    public int blend(int base, int overlay) {
        float oa = channel(overlay, 24) / 255f;
        int out = base & 0xff000000;
        for (int shift = 16; shift >= 0; shift -= 8) {
            float b = channel(base, shift) / 255f;
            float o = channel(overlay, shift) / 255f;
            float soft = b * (b + 2f * o * (1f - b));
            float c = b + (soft - b) * oa;
            out |= clamp(c * 255f) << shift;
        }
        return out;
    }
}
