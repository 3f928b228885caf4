package defaultpackage;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils2 {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    // Scrolling past one screen height counts as scrolled away.
    public static int getScrollThreshold(Context context) {
        return getScreenHeight(context);
    }
}
