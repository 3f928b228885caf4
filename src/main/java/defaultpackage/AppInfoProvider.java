package defaultpackage;

import android.content.Context;

public class AppInfoProvider {

    public static String getVersion(Context context) {
        return AppVersion.getVersionName(context);
    }
}
