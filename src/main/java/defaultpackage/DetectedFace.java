package defaultpackage;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A face found on the device: its bounds and its contours (face oval, brows, eyes, lips, nose) by contour type. */
public class DetectedFace {

    public static class Contour {
        public final int type;
        public final List<Point3D> points;

        public Contour(int type, List<Point3D> points) {
            this.type = type;
            this.points = points;
        }

        public int getType() {
            return type;
        }

        public List<Point3D> getPoints() {
            return points;
        }
    }

    public Rect boundingBox = new Rect();
    public final Map<Integer, Contour> contours = new HashMap<>();

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public void setContour(int type, List<Point3D> points) {
        contours.put(type, new Contour(type, points));
    }

    /** The contour of a type; one with no points when the detector gave none. */
    public Contour getContour(int type) {
        Contour contour = contours.get(type);
        return contour != null ? contour : new Contour(type, new ArrayList<>());
    }
}
