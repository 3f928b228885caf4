package defaultpackage;

import android.app.Activity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Binds an activity's annotated views (ButterKnife). */
public class ViewBinder {

    public static Unbinder bind(Activity activity) {
        return ButterKnife.bind(activity);
    }
}
