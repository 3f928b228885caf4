package defaultpackage;

import android.content.Context;

public class BaseApplication {

    public static Context getContext() {
        return AppContextHolder.getContext();
    }
}
