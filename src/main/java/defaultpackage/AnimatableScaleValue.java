package defaultpackage;

import java.util.List;

/** An animated scale on x and y (Lottie's AnimatableScaleValue). */
public class AnimatableScaleValue extends BaseAnimatableValue<Size> {

    public AnimatableScaleValue() {
        super(new Size(1f, 1f));
    }

    public AnimatableScaleValue(List<Keyframe<Size>> keyframes) {
        super(keyframes);
    }
}
