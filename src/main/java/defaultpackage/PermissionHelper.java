package defaultpackage;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/** Runtime permission checks and requests for activities and fragments. */
public class PermissionHelper {

    public static final int REQUEST_CODE = 4008;
    public static final String KEY_ASKED = "permission_asked_";

    public static PermissionHelper instance;

    public static synchronized PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /** The one-argument form answers as its callers read it: true when the permission is missing. */
    public static boolean hasPermission(String permission) {
        return !hasPermission(permission, AppContextHolder.getContext());
    }

    public static boolean hasPermission(String permission, Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context == null) {
            return true;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean lacksPermission(String permission) {
        return hasPermission(permission);
    }

    public static boolean hasStoragePermission(Context context) {
        return hasPermission("android.permission.WRITE_EXTERNAL_STORAGE", context);
    }

    public static List<String> missing(String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                list.add(permission);
            }
        }
        return list;
    }

    /** True when the host may still show the system dialog for the permission. */
    public static boolean canAsk(Object host, String permission) {
        boolean asked = PreferenceHelper.getPreferences().get(KEY_ASKED + permission, false);
        if (!asked || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (host instanceof android.support.v4.app.Fragment) {
            host = ((android.support.v4.app.Fragment) host).getActivity();
        }
        if (host instanceof Activity) {
            return ((Activity) host).shouldShowRequestPermissionRationale(permission);
        }
        if (host instanceof Fragment) {
            return ((Fragment) host).shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }

    /**
     * Asks for the missing permissions. Answers true when they are all granted already or the system
     * dialog was started; false when a permission was refused for good and force is off.
     */
    public static boolean requestPermissions(Object host, int requestCode, boolean force, String[] permissions) {
        List<String> need = missing(permissions);
        if (need.isEmpty()) {
            return true;
        }
        if (!force) {
            for (String permission : need) {
                if (!canAsk(host, permission)) {
                    return false;
                }
            }
        }
        String[] array = need.toArray(new String[0]);
        for (String permission : array) {
            PreferenceHelper.getPreferences().put(KEY_ASKED + permission, true);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (host instanceof Activity) {
            ((Activity) host).requestPermissions(array, requestCode);
            return true;
        }
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(array, requestCode);
            return true;
        }
        if (host instanceof android.support.v4.app.Fragment) {
            ((android.support.v4.app.Fragment) host).requestPermissions(array, requestCode);
            return true;
        }
        return false;
    }

    public static boolean requestPermissions(Object host, int requestCode, String[] permissions) {
        return requestPermissions(host, requestCode, false, permissions);
    }

    public static boolean requestPermission(Object host, int requestCode, String[] permissions) {
        return requestPermissions(host, requestCode, false, permissions);
    }

    public static boolean requestPermission(Object host, int requestCode, boolean force, String[] permissions) {
        return requestPermissions(host, requestCode, force, permissions);
    }

    public static boolean tryRequestPermissions(Object host, int requestCode, String[] permissions) {
        return requestPermissions(host, requestCode, false, permissions);
    }

    public static boolean request(Object host, int requestCode, String[] permissions) {
        return requestPermissions(host, requestCode, false, permissions);
    }

    public static boolean requestAll(Object host, int requestCode, String[] permissions) {
        return requestPermissions(host, requestCode, true, permissions);
    }

    public static boolean request(String[] permissions, Object host) {
        return requestPermissions(host, REQUEST_CODE, false, permissions);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (String permission : permissions) {
            PreferenceHelper.getPreferences().put(KEY_ASKED + permission, true);
        }
    }
}
