package defaultpackage;

import android.app.Activity;
import android.content.Context;

import com.ui.ProxyActivity;

/** Full-screen video ad slot: the ByteDance full-screen video ad on the caller's activity, or the one shown now. */
public class FullScreenVideoAdController extends FullScreenVideoAdLoader {

    public FullScreenVideoAdController(Context context) {
        super(context instanceof Activity ? (Activity) context : ProxyActivity.getInstance());
    }
}
