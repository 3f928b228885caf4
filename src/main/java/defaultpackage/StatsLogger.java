package defaultpackage;

import android.util.Log;

/** The ad statistics SDK's log: its parts joined with spaces, a throwable logged with its trace. */
public class StatsLogger {
    public static final StatsLogger logger = new StatsLogger();

    public static void d(String tag, Object... parts) {
        Log.d(tag, join(parts));
    }

    public static void e(String tag, Object... parts) {
        Throwable error = null;
        for (Object part : parts) {
            if (part instanceof Throwable) {
                error = (Throwable) part;
            }
        }
        Log.e(tag, join(parts), error);
    }

    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
