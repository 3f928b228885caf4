package defaultpackage;

import android.content.Context;

/** Feed (stream) ad slot: keeps the loaded ad object and marks itself loaded when loading ends. */
public class StreamAdController extends AbstractAdController {
    public final Context context;

    public StreamAdController(Context context) {
        this.context = context;
    }

    @Override
    public void bindAdObject(Object adObject) {
        this.adObject = adObject;
    }

    @Override
    public void onLoadEnd() {
        loaded = adObject != null;
    }
}
