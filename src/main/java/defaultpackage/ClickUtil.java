package defaultpackage;

/** Tells a fast repeated click from a normal one. */
public class ClickUtil {

    public static final long MIN_INTERVAL = 800;
    public static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
