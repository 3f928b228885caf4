/*
 * Finds and caches the name of the current process by matching its pid against ActivityManager's
 * running processes. getProcessName computes the name once, using double-checked locking on the
 * volatile field, and isMainProcess compares it with the application's default process name.
 */
package defaultpackage;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtils {
    public static volatile String processName;

    public static String queryProcessName(Context context) {
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (runningAppProcesses != null && runningAppProcesses.size() > 0) {
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                if (runningAppProcessInfo != null && runningAppProcessInfo.pid == pid) {
                    return runningAppProcessInfo.processName;
                }
            }
        }
        // This fallback is cached like a real name, so later calls never query again.
        return "unknow";
    }

    public static String getProcessName(Context context) {
        if (processName != null) {
            return processName;
        }
        synchronized (ProcessUtils.class) {
            // Checked again under the lock so that two threads racing past the first check query
            // only once.
            if (processName != null) {
                return processName;
            }
            processName = queryProcessName(context);
            return processName;
        }
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        return processName != null && processName.equals(context.getApplicationInfo().processName);
    }
}
