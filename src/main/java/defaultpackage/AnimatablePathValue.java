package defaultpackage;

import android.graphics.PointF;

import java.util.List;

/** An animated point, such as a position or an anchor (Lottie's AnimatablePathValue). */
public class AnimatablePathValue extends BaseAnimatableValue<PointF> {

    public AnimatablePathValue() {
        super(new PointF(0, 0));
    }

    public AnimatablePathValue(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }
}
