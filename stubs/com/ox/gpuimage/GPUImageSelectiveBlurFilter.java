// Stand-in for the ox GPUImage library's GPUImageSelectiveBlurFilter: keeps the sharp circle's settings; with no GL it leaves the pixels as they come.
package com.ox.gpuimage;

public class GPUImageSelectiveBlurFilter extends GPUImageFilter {
    public static final float MIN_RADIUS = 0.05f;
    public static final float MAX_RADIUS = 1f;

    public float aspectRatio;
    public float excludeBlurSize = 0.1f;
    public float excludeCircleRadius = 0.25f;
    public float focusX = 0.5f;
    public float focusY = 0.5f;
    public boolean pressed;
    public boolean showTipShadow;

    public GPUImageSelectiveBlurFilter(int width, int height) {
        aspectRatio = width > 0 ? height / (float) width : 1f;
        onOutputSizeChanged(width, height);
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public float getExcludeBlurSize() {
        return excludeBlurSize;
    }

    public void setExcludeBlurSize(float excludeBlurSize) {
        this.excludeBlurSize = excludeBlurSize;
    }

    // The circle's diameter.
    public float getExcludeCircle() {
        return excludeCircleRadius * 2f;
    }

    public float getExcludeCircleRadius() {
        return excludeCircleRadius;
    }

    public void setExcludeCircleRadius(float radius) {
        excludeCircleRadius = radius;
    }

    public float getFoucsX() {
        return focusX;
    }

    public float getFoucsY() {
        return focusY;
    }

    public void setExcludeCirclePoint(float x, float y) {
        focusX = x;
        focusY = y;
    }

    // Scales the radius by the factor; false when the result would leave the allowed range.
    public boolean scaleExcludeCircle(float factor) {
        float radius = excludeCircleRadius * factor;
        if (radius < MIN_RADIUS || radius > MAX_RADIUS) {
            return false;
        }
        excludeCircleRadius = radius;
        return true;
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
