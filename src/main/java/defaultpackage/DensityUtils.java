package defaultpackage;

import android.content.Context;

/** Another name of {@link DensityUtil}. */
public class DensityUtils extends DensityUtil {

    public static float toPixels(Context context, float dpValue) {
        return dp2pxFloat(context, dpValue);
    }
}
