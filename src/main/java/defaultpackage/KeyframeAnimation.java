package defaultpackage;

import java.util.List;

/** Another name of {@link Sequence}: a value animated over keyframes. */
public abstract class KeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {

    public KeyframeAnimation(List<? extends WeightedItem<K>> items) {
        super(items);
    }
}
