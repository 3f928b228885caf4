/*
 * Chains a Gaussian blur stage and a selective blur stage in one filter group, with the focus-area
 * settings kept in the selective stage. Blur strength is read and set only on the Gaussian stage.
 * The exclusion circle, focus point, edge blur and aspect ratio are forwarded to the selective
 * stage. copyData and copyFromData share a fixed six-value layout for saving and restoring these
 * settings.
 */
package com.ox.gpuimage;

import android.annotation.SuppressLint;

@SuppressLint("WrongCall")
public class GPUImageGaussianSelectiveBlurFilter extends GPUImageFilterGroup {

    public GPUImageGaussianBlurFilter gaussianBlurFilter;
    public GPUImageSelectiveBlurFilter selectiveBlurFilter;

    public GPUImageGaussianSelectiveBlurFilter(int width, int height) {
        // Passes null as the initial filter list, then adds the two stages one at a time below.
        super(null);
        gaussianBlurFilter = new GPUImageGaussianBlurFilter(2.0f);
        selectiveBlurFilter = new GPUImageSelectiveBlurFilter(width, height);
        // The Gaussian stage is added before the selective stage, so it comes first in the group's
        // order.
        addFilter(gaussianBlurFilter);
        addFilter(selectiveBlurFilter);
    }

    /**
     * Pulls each setting through the other instance's getters, so the values land on this
     * instance's own stages.
     */
    public void copy(GPUImageGaussianSelectiveBlurFilter copyFrom) {
        setExcludeCircleRadius(copyFrom.getExcludeCircleRadius());
        setExcludeCirclePoint(copyFrom.getFoucsX(), copyFrom.getFoucsY());
        setExcludeBlurSize(copyFrom.getExcludeBlurSize());
        setAspectRatio(copyFrom.getAspectRatio());
        setBlurSize(copyFrom.getBlurSize());
    }

    /**
     * Layout: index 0 radius, 1 and 2 focus x and y, 3 exclude blur size, 4 aspect ratio, 5 blur
     * size. copyFromData reads the same order.
     */
    public float[] copyData() {
        return new float[]{
                getExcludeCircleRadius(),
                getFoucsX(),
                getFoucsY(),
                getExcludeBlurSize(),
                getAspectRatio(),
                getBlurSize()
        };
    }

    public void copyFromData(float[] data) {
        // Null or short arrays are ignored, so a five-element array changes nothing. Entries past
        // index 5 are never read.
        if (data == null || data.length < 6) {
            return;
        }
        setExcludeCircleRadius(data[0]);
        setExcludeCirclePoint(data[1], data[2]);
        setExcludeBlurSize(data[3]);
        setAspectRatio(data[4]);
        setBlurSize(data[5]);
    }

    public float getAspectRatio() {
        return selectiveBlurFilter.getAspectRatio();
    }

    /**
     * This is the only value taken from the Gaussian stage.
     */
    public float getBlurSize() {
        return gaussianBlurFilter.getBlurSize();
    }

    public float getExcludeBlurSize() {
        return selectiveBlurFilter.getExcludeBlurSize();
    }

    public float getExcludeCircle() {
        return selectiveBlurFilter.getExcludeCircle();
    }

    public float getExcludeCircleRadius() {
        return selectiveBlurFilter.getExcludeCircleRadius();
    }

    public float getFoucsX() {
        return selectiveBlurFilter.getFoucsX();
    }

    public float getFoucsY() {
        return selectiveBlurFilter.getFoucsY();
    }

    public boolean isPressed() {
        return selectiveBlurFilter.isPressed();
    }

    public boolean scaleExcludeCircle(float dis) {
        return selectiveBlurFilter.scaleExcludeCircle(dis);
    }

    public void setAspectRatio(float ratio) {
        selectiveBlurFilter.setAspectRatio(ratio);
    }

    public void setBlurSize(float size) {
        gaussianBlurFilter.setBlurSize(size);
    }

    public void setExcludeBlurSize(float value) {
        selectiveBlurFilter.setExcludeBlurSize(value);
    }

    public void setExcludeCirclePoint(float x, float y) {
        selectiveBlurFilter.setExcludeCirclePoint(x, y);
    }

    public void setExcludeCircleRadius(float radius) {
        selectiveBlurFilter.setExcludeCircleRadius(radius);
    }

    public void setPressed(boolean isPressed) {
        selectiveBlurFilter.setPressed(isPressed);
    }

    public void setShowTIpShadow(boolean isShow) {
        selectiveBlurFilter.setShowTIpShadow(isShow);
    }
}
