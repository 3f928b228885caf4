package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's face-detection library, which can't be had here: its detectors find the face as the
 * server stand-in does (stubs/server/AppServer.java), in the face box where it is skin-toned.
 */
public class DetectorFactory {

    public static final DetectorFactory INSTANCE = new DetectorFactory();

    /**
     * Contour types 2-14 (face oval, left brow top and bottom, right brow top and bottom, left and right eye, upper
     * lip top and bottom, lower lip top and bottom, nose bridge, nose bottom): the number of points, then the ellipse
     * in the face box they lie on (centre and radii as parts of the box, first and last angle in degrees).
     */
    static final float[][] CONTOURS = {
            {36, .5f, .5f, .5f, .5f, -90, 260},
            {5, .3f, .32f, .12f, .03f, 180, 360}, {5, .3f, .33f, .12f, .01f, 180, 360},
            {5, .7f, .32f, .12f, .03f, 180, 360}, {5, .7f, .33f, .12f, .01f, 180, 360},
            {16, .3f, .4f, .1f, .04f, 180, 517.5f}, {16, .7f, .4f, .1f, .04f, 180, 517.5f},
            {11, .5f, .77f, .15f, .03f, 180, 360}, {9, .5f, .775f, .13f, .005f, 180, 360},
            {9, .5f, .78f, .13f, .005f, 0, 180}, {9, .5f, .78f, .15f, .05f, 0, 180},
            {2, .5f, .51f, 0, .09f, 270, 450}, {3, .5f, .6f, .06f, .03f, 0, 180}};

    public static DetectorFactory getInstance() {
        return INSTANCE;
    }

    public Detector getDetector(DetectorOptions options) {
        return imageData -> Tasks.forResult(detect(imageData.getBitmap()));
    }

    /**
     * One face, with its contours, where a tenth of the face box (half the picture's narrower side, centred, a
     * little above the middle) is skin-toned: warm, red high and over green and blue, which are not dark. A plain
     * picture has none.
     */
    public static List<DetectionResult> detect(Bitmap bitmap) {
        List<DetectionResult> results = new ArrayList<>();
        if (bitmap == null) {
            return results;
        }
        int width = Math.max(1, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2);
        int height = Math.min(bitmap.getHeight(), width * 6 / 5);
        int left = (bitmap.getWidth() - width) / 2, top = (bitmap.getHeight() - height) * 2 / 5;
        Rect box = new Rect(left, top, left + width, top + height);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, left, top, width, height);
        int skin = 0;
        for (int rgb : pixels) {
            int r = rgb >> 16 & 255, g = rgb >> 8 & 255, b = rgb & 255;
            if (r > 95 && g > 40 && b > 20 && r > g + 15 && r > b) skin++;
        }
        if (skin * 10 < pixels.length) {
            return results;
        }
        DetectionResult face = new DetectionResult();
        face.setBoundingBox(box);
        for (int type = 2; type <= 14; type++) {
            float[] c = CONTOURS[type - 2];
            List<Point3D> points = new ArrayList<>();
            for (int i = 0; i < c[0]; i++) {
                double a = Math.toRadians(c[5] + (c[6] - c[5]) * i / (c[0] - 1));
                Point3D point = new Point3D();
                point.x = left + width * (c[1] + c[3] * (float) Math.cos(a));
                point.y = top + height * (c[2] + c[4] * (float) Math.sin(a));
                points.add(point);
            }
            face.setContour(type, points);
        }
        results.add(face);
        return results;
    }
}
