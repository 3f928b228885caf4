// Stand-in for the ox GPUImage library's GPUImageTiltShiftSubFilter: keeps the sharp band's settings; with no GL it leaves the pixels as they come.
package com.ox.gpuimage;

public class GPUImageTiltShiftSubFilter extends GPUImageFilter {
    public static final float MIN_FOCUS_WIDTH = 0.02f;
    public static final float MAX_FOCUS_WIDTH = 1f;

    public float pointXPixel;
    public float pointYPixel;
    public float focusWidth = 0.15f;
    public float fallOffRate = 0.2f;
    public float angle;
    public float rotationXPixel;
    public float rotationYPixel;
    public boolean pressed;
    public boolean showTipShadow;

    public GPUImageTiltShiftSubFilter(int pointXPixel, int pointYPixel) {
        this.pointXPixel = pointXPixel;
        this.pointYPixel = pointYPixel;
        this.rotationXPixel = pointXPixel;
        this.rotationYPixel = pointYPixel;
    }

    public float getPointXPixel() {
        return pointXPixel;
    }

    public float getPointYPixel() {
        return pointYPixel;
    }

    public float getFocusPointX() {
        return mOutputWidth > 0 ? pointXPixel / mOutputWidth : 0.5f;
    }

    public float getFocusPointY() {
        return mOutputHeight > 0 ? pointYPixel / mOutputHeight : 0.5f;
    }

    public void setFocusPoint(float xPixel, float yPixel) {
        pointXPixel = xPixel;
        pointYPixel = yPixel;
    }

    public float getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(float focusWidth) {
        this.focusWidth = focusWidth;
    }

    // Scales the band's width by the factor; false when the result would leave the allowed range.
    public boolean scaleFocusWidth(float factor) {
        float width = focusWidth * factor;
        if (width < MIN_FOCUS_WIDTH || width > MAX_FOCUS_WIDTH) {
            return false;
        }
        focusWidth = width;
        return true;
    }

    public void setFoucsFallOffRate(float fallOffRate) {
        this.fallOffRate = fallOffRate;
    }

    public float getAngle() {
        return angle;
    }

    public float getRotationXPixel() {
        return rotationXPixel;
    }

    public float getRotationYPixel() {
        return rotationYPixel;
    }

    public void setAngle(float angle, float rotationXPixel, float rotationYPixel) {
        this.angle = angle;
        this.rotationXPixel = rotationXPixel;
        this.rotationYPixel = rotationYPixel;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public void setShowTIpShadow(boolean show) {
        showTipShadow = show;
    }
}
