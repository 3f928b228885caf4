package defaultpackage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import java.util.List;

/** Permission checks that also accept a permission group (all of its permissions granted). */
public class PermissionUtils {

    public static boolean hasPermission(String permissionOrGroup, Context context) {
        if (permissionOrGroup.startsWith("android.permission-group.")) {
            try {
                List<PermissionInfo> infos = context.getPackageManager()
                        .queryPermissionsByGroup(permissionOrGroup, 0);
                for (PermissionInfo info : infos) {
                    if (!PermissionHelper.hasPermission(info.name, context)) {
                        return false;
                    }
                }
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return PermissionHelper.hasPermission(permissionOrGroup, context);
    }
}
