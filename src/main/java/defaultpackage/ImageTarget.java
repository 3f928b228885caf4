package defaultpackage;

import com.bumptech.glide.request.target.Target;

/** The Glide target a load went to, as image listeners are handed it. */
public class ImageTarget<R> {
    public final Target<R> target;

    public ImageTarget(Target<R> target) {
        this.target = target;
    }
}
