package defaultpackage;

import android.content.Context;

/** The splash screen's view of the user activation kept by OaidActiveManager. */
public class WallpaperHelper extends OaidActiveManager {

    public WallpaperHelper(Context context) {
        super(context);
    }

    public static WallpaperHelper getInstance(Context context) {
        return (WallpaperHelper) OaidActiveManager.getInstance(context);
    }

    public boolean isActive() {
        return isUserStateValid();
    }

    public void refresh(boolean test, boolean auto) {
        refreshOaid(test, auto);
    }
}
