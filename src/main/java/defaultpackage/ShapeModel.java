package defaultpackage;

import com.airbnb.lottie.LottieDrawable;

/** A shape of an animation that makes the content that draws it. */
public interface ShapeModel {
    DrawContent createContent(LottieDrawable drawable, AnimationLayer layer);
}
