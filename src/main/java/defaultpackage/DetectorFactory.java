package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;

import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/** Makes face detectors; they run on the platform's face detector. */
public class DetectorFactory {

    public static final DetectorFactory INSTANCE = new DetectorFactory();

    public static DetectorFactory getInstance() {
        return INSTANCE;
    }

    public Detector getDetector(DetectorOptions options) {
        return imageData -> Tasks.forResult(detect(imageData.getBitmap(), options.maxFaces));
    }

    /** One result per face, with the face's bounds around its eyes. */
    public static List<DetectionResult> detect(Bitmap bitmap, int maxFaces) {
        List<DetectionResult> results = new ArrayList<>();
        if (bitmap == null) {
            return results;
        }
        int width = bitmap.getWidth() & ~1;
        Bitmap input = Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.getHeight()).copy(Bitmap.Config.RGB_565, false);
        android.media.FaceDetector.Face[] faces = new android.media.FaceDetector.Face[maxFaces];
        int count = new android.media.FaceDetector(width, input.getHeight(), maxFaces).findFaces(input, faces);
        for (int i = 0; i < count; i++) {
            PointF mid = new PointF();
            faces[i].getMidPoint(mid);
            float d = faces[i].eyesDistance();
            DetectionResult result = new DetectionResult();
            result.setBoundingBox(new Rect((int) (mid.x - d), (int) (mid.y - d), (int) (mid.x + d), (int) (mid.y + 1.5f * d)));
            results.add(result);
        }
        return results;
    }
}
