package defaultpackage;

import android.app.Activity;

/** Interaction ad slot: the ByteDance interaction express ad at the given image size. */
public class InteractionAdController extends TtInteractionAd {

    public InteractionAdController(Activity activity, int width, int height) {
        super(activity);
        this.imageWidth = width;
        this.imageHeight = height;
    }
}
