package defaultpackage;

import com.cgfay.camera.model.AspectRatio;
import com.cgfay.camera.model.GalleryType;

public final class CameraSettings {

    /**
     * 预览比率
     */
    public float previewRatio;

    /**
     * 摄像头ID
     */
    public int cameraFacing;

    public int quality;

    public boolean showGrid;

    public int countdown;

    public FilterSetting filter;

    public boolean hdrEnabled;

    public boolean mirrored;

    public CropConfig cropConfig;

    public CameraSettings() {
        resetDefaults();
    }

    public final void resetDefaults() {
        AspectRatio ratio = AspectRatio.Ratio_16_9;
        previewRatio = 9f / 16f;

        cameraFacing = 0;

        GalleryType maxTimeLimit = GalleryType.VIDEO_15S;

        showGrid = false;

        filter = null;

        mirrored = false;
        cropConfig = new CropConfig();
    }

    public void setAspectRatio(AspectRatio ratio) {
        if (ratio == AspectRatio.Ratio_16_9) {
            previewRatio = 9f / 16f;
        } else {
            previewRatio = 3f / 4f;
        }
    }

    public void setCameraFacing(boolean isFront) {
        if (isFront) {
            cameraFacing = 0;
        } else {
            cameraFacing = 1;
        }
    }
}
