package defaultpackage;

import android.support.annotation.Nullable;

/** The animated fill color, stroke color, stroke width and tracking of a text layer, each optional (Lottie's AnimatableTextProperties). */
public class TextProperties {
    @Nullable public final BaseAnimatableValue<Integer> first;
    @Nullable public final BaseAnimatableValue<Integer> second;
    @Nullable public final BaseAnimatableValue<Float> third;
    @Nullable public final BaseAnimatableValue<Float> fourth;

    public TextProperties(@Nullable BaseAnimatableValue<Integer> color, @Nullable BaseAnimatableValue<Integer> stroke,
            @Nullable BaseAnimatableValue<Float> strokeWidth, @Nullable BaseAnimatableValue<Float> tracking) {
        this.first = color;
        this.second = stroke;
        this.third = strokeWidth;
        this.fourth = tracking;
    }
}
