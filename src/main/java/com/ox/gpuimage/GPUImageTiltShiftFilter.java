/*
 * Runs a two-stage filter group: a Gaussian blur pass first, then a tilt-shift sub-filter that
 * takes a focus point in pixels. The blur size is held in the blur stage, while focus point, focus
 * width, angle, rotation point and press state all sit in the sub-filter, and the public methods
 * pass calls through to whichever stage owns the value. The full setup can be copied from another
 * instance or saved to and restored from a nine-float array; both paths apply the output size
 * before the focus point and angle.
 */
package com.ox.gpuimage;

import android.annotation.SuppressLint;

@SuppressLint("WrongCall")
public class GPUImageTiltShiftFilter extends GPUImageFilterGroup
{
    public GPUImageGaussianBlurFilter blurFilter;
    public GPUImageTiltShiftSubFilter tiltShiftSubFilter;
    
    public GPUImageTiltShiftFilter(final int pointXPixel, final int pointYPixel) {
        super(null);
        // Starts the blur size at 2.0; copy and copyFromData replace it later through setBlurSize.
        this.blurFilter = new GPUImageGaussianBlurFilter(2.0f);
        this.tiltShiftSubFilter = new GPUImageTiltShiftSubFilter(pointXPixel, pointYPixel);
        // Add order sets pass order: the blur runs before the tilt-shift stage.
        this.addFilter(this.blurFilter);
        this.addFilter(this.tiltShiftSubFilter);
    }
    
    public void copy(final GPUImageTiltShiftFilter gpuImageTiltShiftFilter) {
        // Output size is applied first, then focus, width, blur and angle, matching the order in
        // copyFromData.
        this.onOutputSizeChanged(gpuImageTiltShiftFilter.getOutputWidth(), gpuImageTiltShiftFilter.getOutputHeight());
        this.setFocusPoint(gpuImageTiltShiftFilter.getPointXPixel(), gpuImageTiltShiftFilter.getPointYPixel());
        this.setFocusWidth(gpuImageTiltShiftFilter.getFocusWidth());
        this.setBlurSize(gpuImageTiltShiftFilter.getBlurSize());
        this.setAngle(gpuImageTiltShiftFilter.getAngle(), gpuImageTiltShiftFilter.getRotationXPixel(), gpuImageTiltShiftFilter.getRotationYPixel());
    }
    
    public float[] copyData() {
        // Layout is fixed, and copyFromData reads by index: 0-1 focus point, 2 focus width, 3 blur
        // size, 4 angle, 5-6 rotation point, 7-8 output width and height.
        return new float[] { this.getPointXPixel(), this.getPointYPixel(), this.getFocusWidth(), this.getBlurSize(), this.getAngle(), this.getRotationXPixel(), this.getRotationYPixel(), this.getOutputWidth(), this.getOutputHeight() };
    }
    
    public void copyFromData(final float[] array) {
        // Needs at least nine entries, because index 8 is read; a null or shorter array is ignored
        // and the state stays unchanged.
        if (array != null && array.length > 8) {
            try {
                // Casting to int truncates, so a stored width of 1080.9 becomes 1080.
                this.onOutputSizeChanged((int)array[7], (int)array[8]);
            }
            catch (Exception ex) {
                // A failing size change is only logged; the remaining values are still applied
                // below.
                ex.printStackTrace();
            }
            this.setFocusPoint(array[0], array[1]);
            this.setFocusWidth(array[2]);
            this.setBlurSize(array[3]);
            this.setAngle(array[4], array[5], array[6]);
        }
    }
    
    public float getAngle() {
        return this.tiltShiftSubFilter.getAngle();
    }
    
    public float getBlurSize() {
        return this.blurFilter.getBlurSize();
    }
    
    public float getFocusPointX() {
        return this.tiltShiftSubFilter.getFocusPointX();
    }
    
    public float getFocusPointY() {
        return this.tiltShiftSubFilter.getFocusPointY();
    }
    
    public float getFocusWidth() {
        return this.tiltShiftSubFilter.getFocusWidth();
    }
    
    public float getPointXPixel() {
        return this.tiltShiftSubFilter.getPointXPixel();
    }
    
    public float getPointYPixel() {
        return this.tiltShiftSubFilter.getPointYPixel();
    }
    
    public float getRotationXPixel() {
        return this.tiltShiftSubFilter.getRotationXPixel();
    }
    
    public float getRotationYPixel() {
        return this.tiltShiftSubFilter.getRotationYPixel();
    }
    
    public boolean isPressed() {
        return this.tiltShiftSubFilter.isPressed();
    }
    
    /**
     * Returns the sub-filter's boolean result unchanged.
     */
    public boolean scaleFocusWidth(final float n) {
        return this.tiltShiftSubFilter.scaleFocusWidth(n);
    }
    
    public void setAngle(final float n, final float n2, final float n3) {
        this.tiltShiftSubFilter.setAngle(n, n2, n3);
    }
    
    public void setBlurSize(final float blurSize) {
        this.blurFilter.setBlurSize(blurSize);
    }
    
    public void setFocusPoint(final float n, final float n2) {
        this.tiltShiftSubFilter.setFocusPoint(n, n2);
    }
    
    public void setFocusWidth(final float n) {
        this.tiltShiftSubFilter.setFocusWidth(n);
    }
    
    public void setFoucsFallOffRate(final float n) {
        this.tiltShiftSubFilter.setFoucsFallOffRate(n);
    }
    
    public void setPressed(final boolean pressed) {
        this.tiltShiftSubFilter.setPressed(pressed);
    }
    
    public void setShowTIpShadow(final boolean showTIpShadow) {
        this.tiltShiftSubFilter.setShowTIpShadow(showTIpShadow);
    }
}
