package defaultpackage;

import com.cgfay.camera.model.AspectRatio;

/** Settings of the camera screen: which camera, preview ratio, beauty values and who gets the picture. */
public class CameraConfig {

    public AspectRatio aspectRatio;
    public boolean systemBeautyEnabled;
    public boolean frontCamera = true;
    public int rotation;
    public BeautyParams beautyParams = new BeautyParams();
    public OnPictureTakenListener pictureListener;

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public void setSystemBeautyEnabled(boolean enabled) {
        this.systemBeautyEnabled = enabled;
    }

    public boolean isSystemBeautyEnabled() {
        return systemBeautyEnabled;
    }
}
