package defaultpackage;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the phone's face-detection library: finds the face in a bitmap (DetectorFactory.detect) and reports one FaceResponse per face. */
public class SecondDetectionProcessor {
    public DetectionListener listener;

    public void setDetectionListener(DetectionListener listener) {
        this.listener = listener;
    }

    public void detectInImage(Bitmap bitmap, Object overlay) {
        try {
            List<FaceResponse> result = new ArrayList<>(DetectorFactory.detect(bitmap));
            if (listener != null) {
                listener.onListLoaded(result);
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onLoadFailed(e);
            }
        }
    }
}
