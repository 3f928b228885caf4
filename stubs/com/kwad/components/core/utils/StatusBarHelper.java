// Stand-in for Kuaishou's content SDK StatusBarHelper: whether a screen draws under the status bar.
package com.kwad.components.core.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class StatusBarHelper {

    public static boolean isImmersive(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        int flags = activity.getWindow().getAttributes().flags;
        int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
        return (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0
                || (ui & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0;
    }
}
