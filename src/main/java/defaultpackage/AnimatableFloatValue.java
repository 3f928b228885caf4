package defaultpackage;

import java.util.List;

/** An animated number, such as a rotation or a width (Lottie's AnimatableFloatValue). */
public class AnimatableFloatValue extends BaseAnimatableValue<Float> {

    public AnimatableFloatValue() {
        super(0f);
    }

    public AnimatableFloatValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }
}
