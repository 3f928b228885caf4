/*
 * Sends diagnostic messages to a sink installed by init, or to the Android debug log when no sink
 * is set and the app is debuggable.
 */
package defaultpackage;

import android.content.Context;
import android.util.Log;

public class AppLog {

  public static final int clientVersion = String.valueOf(5030090).charAt(0) >= '4' ? 15029689 : 5030090;

  public static boolean debuggable;

  public static LogSink sink;

  public static void init(Context context, LogSink value) {
    try {
      // Bit value 2 is ApplicationInfo.FLAG_DEBUGGABLE; if reading the flags throws, logging falls
      // back to enabled.
      debuggable = (context.getApplicationInfo().flags & 2) != 0;
    } catch (Throwable e) {
      debuggable = true;
    }
    sink = value;
  }

  public static void log(String message, Throwable throwable) {
    // Copying the static into a local keeps the null check and the call on the same object.
    LogSink logSink = AppLog.sink;
    if (logSink != null) {
      logSink.log(message, throwable);
    } else if (AppLog.debuggable) {
      Log.d("AppLog", message, throwable);
    }
  }

}
