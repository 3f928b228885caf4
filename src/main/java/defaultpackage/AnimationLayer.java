package defaultpackage;

import java.util.ArrayList;
import java.util.List;

/** A layer of a Lottie animation that plays the animations of its contents (Lottie's BaseLayer animations). */
public class AnimationLayer {

    public final List<Sequence<?, ?>> animations = new ArrayList<>();

    public void addAnimation(Sequence<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }
}
