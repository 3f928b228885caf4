package defaultpackage;

import android.app.Activity;
import android.content.Context;

import com.ui.ProxyActivity;

/** A draw (full-screen video feed) ad at the screen's size. */
public class DrawAdController extends DrawFeedAdLoader {

    public DrawAdController(Context context) {
        super(context instanceof Activity ? (Activity) context : ProxyActivity.getInstance(),
                DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
    }
}
