package defaultpackage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** From Lollipop calls are followed through the phone state, which needs its permission. */
public class TelecomCompatLollipop extends TelecomCompatBase {

    @Override
    public boolean check(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
