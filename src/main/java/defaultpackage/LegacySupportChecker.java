package defaultpackage;

import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;

/** Before Android 9, call control works only while this app is the default phone app (Android 6 and up). */
public class LegacySupportChecker implements ContextPredicate {

    @Override
    public boolean isSupported(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        return telecom != null && context.getPackageName().equals(telecom.getDefaultDialerPackage());
    }
}
