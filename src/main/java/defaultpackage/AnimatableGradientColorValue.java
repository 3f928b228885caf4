package defaultpackage;

import java.util.List;

/** An animated gradient (Lottie's AnimatableGradientColorValue). */
public class AnimatableGradientColorValue extends BaseAnimatableValue<GradientColor> {

    public AnimatableGradientColorValue(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
    }
}
