package defaultpackage;

import org.apache.commons.math3.util.FastMath;

/** Math functions; commons-math's FastMath does the work. */
public class MathUtil {

    public static double abs(double x) {
        return FastMath.abs(x);
    }

    public static double clamp(double x, double min, double max) {
        return FastMath.max(min, FastMath.min(max, x));
    }

    public static double cos(double x) {
        return FastMath.cos(x);
    }

    public static double sin(double x) {
        return FastMath.sin(x);
    }

    public static double exp(double x) {
        return FastMath.exp(x);
    }

    public static double floor(double x) {
        return FastMath.floor(x);
    }

    public static double log(double x) {
        return FastMath.log(x);
    }

    public static double log1p(double x) {
        return FastMath.log1p(x);
    }

    public static double pow(double x, double y) {
        return FastMath.pow(x, y);
    }

    public static double rint(double x) {
        return FastMath.rint(x);
    }

    public static double toRadians(double x) {
        return FastMath.toRadians(x);
    }
}
