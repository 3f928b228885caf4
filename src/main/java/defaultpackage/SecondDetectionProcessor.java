package defaultpackage;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** Finds the faces in a bitmap with the platform's face detector and reports one FaceResponse per face. */
public class SecondDetectionProcessor {
    public static final int MAX_FACES = 5;
    public DetectionListener listener;

    public void setDetectionListener(DetectionListener listener) {
        this.listener = listener;
    }

    public void detectInImage(Bitmap bitmap, Object overlay) {
        try {
            // The platform detector needs an even width and RGB_565 pixels.
            int width = bitmap.getWidth() & ~1;
            Bitmap input = Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.getHeight()).copy(Bitmap.Config.RGB_565, false);
            android.media.FaceDetector.Face[] faces = new android.media.FaceDetector.Face[MAX_FACES];
            int count = new android.media.FaceDetector(width, input.getHeight(), MAX_FACES).findFaces(input, faces);
            List<FaceResponse> result = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                result.add(new FaceResponse());
            }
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
