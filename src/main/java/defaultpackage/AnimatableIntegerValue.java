package defaultpackage;

import java.util.List;

/** An animated whole number, such as an opacity of 0 to 100 (Lottie's AnimatableIntegerValue). */
public class AnimatableIntegerValue extends BaseAnimatableValue<Integer> {

    public AnimatableIntegerValue() {
        super(100);
    }

    public AnimatableIntegerValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }
}
