package defaultpackage;

import android.app.Activity;
import android.content.Context;

public class BlockAdController extends AbstractAdController {

    public final Context context;

    public BlockAdController(Activity activity) {
        this.context = activity;
        this.adType = "block";
    }

    @Override
    public void bindAdObject(Object adObject) {
        this.adObject = adObject;
    }

    @Override
    public void onLoadEnd() {
        onLoad(this);
    }
}
