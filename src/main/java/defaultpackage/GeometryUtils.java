package defaultpackage;

import android.graphics.RectF;

public class GeometryUtils {

    /**
     * Quadrant of a screen-space vector, numbered as on a math plane with y pointing up: 1 is
     * above-right, 2 above-left, 3 below-left and 4 below-right.
     */
    public static int quadrant(double dx, double dy) {
        if (dy < 0) {
            return dx >= 0 ? 1 : 2;
        }
        return dx < 0 ? 3 : 4;
    }

    public static int quadrantOf(double dx, double dy) {
        return quadrant(dx, dy);
    }

    public static int getQuadrant(double dx, double dy) {
        return quadrant(dx, dy);
    }

    /** Direction of the line in degrees, 0 to 360, with its direction vector in the given quadrant. */
    public static double angleOnLine(LineSegment line, int quadrant) {
        double base = Math.toDegrees(Math.atan2(Math.abs(line.y2 - line.y1), Math.abs(line.x2 - line.x1)));
        switch (quadrant) {
            case 2:
                return 180 - base;
            case 3:
                return 180 + base;
            case 4:
                return 360 - base;
            default:
                return base;
        }
    }

    public static double angleFromLine(LineSegment line, int quadrant) {
        return angleOnLine(line, quadrant);
    }

    public static double lineAngle(LineSegment line, int quadrant) {
        return angleOnLine(line, quadrant);
    }

    /** Unsigned angle in degrees at (cx, cy) between the rays to (x, y) and to (rx, ry). */
    public static double angleBetween(double cx, double cy, double x, double y, double rx, double ry) {
        double ax = x - cx;
        double ay = y - cy;
        double bx = rx - cx;
        double by = ry - cy;
        double lengths = Math.sqrt(ax * ax + ay * ay) * Math.sqrt(bx * bx + by * by);
        if (lengths == 0) {
            return 0;
        }
        double cos = Math.max(-1, Math.min(1, (ax * bx + ay * by) / lengths));
        return Math.toDegrees(Math.acos(cos));
    }

    public static double getAngle(double cx, double cy, double x, double y, double rx, double ry) {
        return angleBetween(cx, cy, x, y, rx, ry);
    }

    public static double intersectX(double cx, double cy, double x, double y, double rx, double ry) {
        return angleBetween(cx, cy, x, y, rx, ry);
    }

    /** Smallest rectangle holding all the given points. */
    public static RectF boundsOf(float[]... points) {
        RectF rect = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (float[] p : points) {
            rect.left = Math.min(rect.left, p[0]);
            rect.top = Math.min(rect.top, p[1]);
            rect.right = Math.max(rect.right, p[0]);
            rect.bottom = Math.max(rect.bottom, p[1]);
        }
        return rect;
    }

    public static RectF boundingRect(float[]... points) {
        return boundsOf(points);
    }
}
