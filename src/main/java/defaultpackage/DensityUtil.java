/*
 * Converts between pixels, dp and sp and reads screen and status bar sizes from display metrics.
 * Each overload without a Context forwards to its Context overload, using the context from
 * AppContextHolder. Width and height come from the resource DisplayMetrics. The real height comes
 * from the default Display, looked up by reflection, and the status bar height comes from a system
 * dimension, also found by reflection. The status bar height is cached in a shared static field
 * that init and refresh fill.
 */
package defaultpackage;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 尺寸工具类
 *
 */

public class DensityUtil {

    /**
     * Cached status bar height in pixels, shared by all callers. Zero or below means not read yet
     * or the last read failed, so the next getStatusBarHeight call tries again. refresh clears it.
     */
    public static int statusBarHeight = 0;

    /**
     * 获取屏幕宽度（以dp为单位）<br/>
     *
     * @return 宽度dp值
     */
    public static int getScreenWidthDp() {
        return getScreenWidthDp(AppContextHolder.getContext());
    }

    /**
     * 获取屏幕宽度（以像素为单位）
     *
     * @param context context
     * @return 宽度像素点
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics2 = getDisplayMetrics2(context);
        return displayMetrics2.widthPixels;
    }

    /**
     * 获取屏幕宽度（以像素为单位）
     *
     * @return 宽度像素点
     */
    public static int getScreenWidth() {
        return getScreenWidth(AppContextHolder.getContext());
    }

    public static int getScreenHeight() {
        return getScreenHeight(AppContextHolder.getContext());
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics2 = getDisplayMetrics2(context);
        return displayMetrics2.heightPixels;
    }

    public static int getRealScreenHeight() {
        return getRealScreenHeight(AppContextHolder.getContext());
    }

    /**
     * 获取屏幕宽度（以dp为单位）
     *
     * @param activity activity of context
     * @return 宽度dp值
     */
    public static int getScreenWidthDp(Context activity) {
        // The int cast truncates rather than rounds. For example, 1080 px at density 2.75 gives
        // 392.7, which becomes 392 dp.
        return (int) (getScreenWidth(activity) / getDensity(activity));
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 获取设备像素密度
     *
     * @param mContext 上下文
     */
    public static float getDensity(Context mContext) {
        float density = getDisplayMetrics2(mContext).density;
        return density;
    }

    /**
     * Returns display scaling density.
     *
     * @param context app context
     * @return see {@link android.util.DisplayMetrics#scaledDensity}
     */
    public static float getScaledDensity(Context context) {
        return getDisplayMetrics2(context).scaledDensity;
    }

    public static int getRealScreenHeight(Context context) {
        // Reflection is used so a missing getRealHeight does not stop the call. Any exception is
        // logged and falls back to the height in the resource metrics.
        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        try {
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealHeight");
            return (Integer) method.invoke(display);
        } catch (Exception e) {
            e.printStackTrace();
            return getScreenHeight(context);
        }
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(AppContextHolder.getContext());
    }

    public static int getStatusBarHeight(Context context) {
        // Only the first successful lookup does any work, and later calls return the cached pixels
        // whatever context they pass. On failure the cache stays 0, so 0 is returned and the
        // lookup repeats next time.
        if (statusBarHeight <= 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                // The field holds a resource id, and getDimensionPixelSize turns that dimension
                // into whole pixels for this context's display.
                int x = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     *
     * @param context 上下文
     * @return 返回转换后dp的值
     */
    public static int px2dp(Context context, float pxValue) {
        float density = DensityUtil.getDensity(context);
        // Adding 0.5 before the cast rounds positive values to the nearest int. For example, 47 px
        // at density 3 gives 15.67 + 0.5 = 16.17, so 16. The cast truncates toward zero, so -10 px
        // at density 2 gives -4.5, which becomes -4.
        return (int) ((pxValue / density) + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp{@literal ->} px(像素)
     *
     * @param context 上下文
     * @return 返回转换后px的值
     */
    public static int dp2px(Context context, float dpValue) {
        float density = DensityUtil.getDensity(context);
        // Rounds the same way as px2dp. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) ((dpValue * density) + 0.5f);
    }

    /**
     * 字体大小自动匹配
     *
     * @param context 上下文
     * @return 返回转换后的值
     */
    public static float sp2px(Context context, float spValue) {
        float scaledDensity = getScaledDensity(context);
        // The 0.5 is added but the result stays a float. For example, 14 sp at scaled density 2
        // returns 28.5.
        return spValue * scaledDensity + 0.5f;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     *
     * @return 返回转换后dp的值
     */
    public static int px2dp(float pxValue) {
        return px2dp(AppContextHolder.getContext(), pxValue);
    }

    /**
     * 根据手机的分辨率从 dp{@literal ->} px(像素)
     *
     * @return 返回转换后px的值
     */
    public static int dp2px(float dpValue) {
        return dp2px(AppContextHolder.getContext(), dpValue);

    }

    /**
     * 字体大小自动匹配
     *
     * @return 返回转换后的值
     */
    public static float sp2px(float spValue) {
        return sp2px(AppContextHolder.getContext(), spValue);
    }

    /**
     * 将dp值专为float值px
     *
     * @param dpValue dp值
     * @return px float值
     */
    public static float dp2pxFloat(Context context, float dpValue) {
        float density = DensityUtil.getDensity(context);
        // Unlike dp2px there is no cast, so the 0.5 stays in the result. For example, 10 dp at
        // density 2 returns 20.5.
        return (float) ((dpValue * density) + 0.5f);
    }

    public static float dp2pxFloat(float dpValue) {
        return dp2pxFloat(AppContextHolder.getContext(), dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dp(float dpValue) {
        return dp2px(dpValue);
    }

    public static int dp(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dpToPx(float dpValue) {
        return dp2px(dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dipToPx(float dpValue) {
        return dp2px(dpValue);
    }

    public static int toPx(float dpValue) {
        return dp2px(dpValue);
    }

    public static int toPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static float sp(float spValue) {
        return sp2px(spValue);
    }

    public static float spToPx(float spValue) {
        return sp2px(spValue);
    }

    /** The height in dp that the real screen has beyond the reported one (a navigation bar). */
    public static float getExtraHeightDp() {
        // The pixel difference is converted to dp and clamped at zero. For example, real height
        // 2340 and reported height 2214 at density 3 give 126 px, which is 42 dp.
        return Math.max(0, px2dp(getRealScreenHeight() - getScreenHeight()));
    }

    public static void init() {
        getStatusBarHeight();
    }

    public static void refresh() {
        // Clearing the cache first forces a fresh lookup, for example after the configuration
        // changes.
        statusBarHeight = 0;
        getStatusBarHeight();
    }
}
