/*
 * Static accessors returning the device model and brand strings from android.os.Build.
 */
package defaultpackage;

import android.os.Build;

public class DeviceInfo3 {
    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
