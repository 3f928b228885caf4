package defaultpackage;

import com.ox.gpuimage.GPUImageTwoInputFilter;

/** Changes the picture's saturation by the intensity: 0 gives grey, 1 keeps the colours, above 1 makes them stronger. */
public class SaturationFilter extends GPUImageTwoInputFilter {

    @Override
    public boolean isSupportIntensity() {
        return true;
    }

    @Override
    public int blend(int base, int overlay) {
        int r = channel(base, 16), g = channel(base, 8), b = channel(base, 0);
        float luminance = 0.2125f * r + 0.7154f * g + 0.0721f * b;
        return (base & 0xff000000)
                | clamp(luminance + (r - luminance) * intensity) << 16
                | clamp(luminance + (g - luminance) * intensity) << 8
                | clamp(luminance + (b - luminance) * intensity);
    }
}
