package defaultpackage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** From Oreo a call is answered through the telecom service, which needs the answer permission too. */
public class TelecomCompatO extends TelecomCompatLollipop {

    @Override
    public boolean check(Context context) {
        return super.check(context) && context.checkCallingOrSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED;
    }
}
