package defaultpackage;

import java.util.List;

/** A value animated over keyframes (Lottie's BaseKeyframeAnimation); another name of {@link Sequence}. */
public abstract class BaseKeyframeAnimation<K, A> extends Sequence<K, A> {

    public BaseKeyframeAnimation(List<? extends WeightedItem<K>> items) {
        super(items);
    }
}
