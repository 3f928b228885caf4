package defaultpackage;

import java.util.Collections;
import java.util.List;

/** An animatable value over its keyframes (Lottie's BaseAnimatableValue). */
public abstract class BaseAnimatableValue<V> implements AnimatableValue<V, V> {

    public final List<Keyframe<V>> keyframes;

    public BaseAnimatableValue(V value) {
        this(Collections.singletonList(new Keyframe<>(value)));
    }

    public BaseAnimatableValue(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public KeyframeAnimation<V, V> createAnimation() {
        return new KeyframeValueAnimation<>(keyframes);
    }
}
