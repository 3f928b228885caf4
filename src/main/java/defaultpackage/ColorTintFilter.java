package defaultpackage;

import com.ox.gpuimage.GPUImageTwoInputFilter;

/** Tints the picture with a colour where its mask (the second input) is bright, such as dyeing the hair the mask marks; where the mask is dark it is transparent. */
public class ColorTintFilter extends GPUImageTwoInputFilter {

    public static final float STRENGTH = 0.6f;

    public int color;
    public int imageWidth;
    public int imageHeight;

    public void setColor(int color) {
        this.color = color;
    }

    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    @Override
    public int blend(int base, int mask) {
        float weight = channel(mask, 16) / 255f * STRENGTH;
        if (weight <= 0f) {
            return 0;
        }
        int out = channel(mask, 16) << 24;
        for (int shift = 16; shift >= 0; shift -= 8) {
            out |= clamp(channel(base, shift) + (channel(color, shift) - channel(base, shift)) * weight) << shift;
        }
        return out;
    }
}
