package defaultpackage;

import android.app.Activity;

/** A card ad: the feed ad at the card's width and height. */
public class CardAdController extends FeedAdController {

    public CardAdController(Activity activity, int width, int height) {
        super(activity, width, height);
    }
}
