/*
 * Float helpers for linear interpolation and clamping.
 */
package defaultpackage;

import java.util.Random;

public final class MathUtils {

    static {
        new Random();
    }

    /**
     * lerp(10, 20, 0.25) gives 12.5; fractions outside 0 to 1 extrapolate past the endpoints.
     */
    public static float lerp(final float startValue, final float endValue, final float pPercentageComplete) {
        return startValue + pPercentageComplete * (endValue - startValue);
    }

    public static float clamp(final float pValue, final float pMin, final float pMax) {
        return pValue < pMin
                ? pMin
                : pValue > pMax
                    ? pMax
                    : pValue;
    }

}
