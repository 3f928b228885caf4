package defaultpackage;

import android.content.Context;
import android.graphics.Point;

/** Another name of {@link DensityUtil}. */
public class DensityUtils2 extends DensityUtil {

    public static Point getScreenSize(Context context) {
        return new Point(getScreenWidth(context), getScreenHeight(context));
    }
}
