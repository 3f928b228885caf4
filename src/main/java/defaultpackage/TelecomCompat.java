package defaultpackage;

import android.content.Context;

/** Whether the in-call screen can control calls on this system version. */
public interface TelecomCompat {
    boolean check(Context context);
}
