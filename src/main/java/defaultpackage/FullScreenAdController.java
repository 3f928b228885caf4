package defaultpackage;

import android.app.Activity;
import android.content.Context;

import com.ui.ProxyActivity;

/** Full-screen ad slot: the ByteDance full-screen video loader on the caller's activity, or the one shown now. */
public class FullScreenAdController extends FullScreenAdLoader {

    public FullScreenAdController(Context context) {
        super(context instanceof Activity ? (Activity) context : ProxyActivity.getInstance());
    }
}
