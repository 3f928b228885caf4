package defaultpackage;

import android.content.Context;

public class Global {

    public static Context getContext() {
        return AppContextHolder.getContext();
    }
}
