package defaultpackage;

import android.graphics.PointF;

import java.util.Collections;

/** A point animated by separate x and y values (Lottie's AnimatableSplitDimensionPathValue). */
public class AnimatableSplitPathValue implements AnimatableValue<PointF, PointF> {

    public final AnimatableFloatValue x;
    public final AnimatableFloatValue y;

    public AnimatableSplitPathValue(AnimatableFloatValue x, AnimatableFloatValue y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public Sequence<PointF, PointF> createAnimation() {
        return new SplitAnimation(x == null ? null : x.createAnimation(), y == null ? null : y.createAnimation());
    }

    /** Plays x and y together and gives the point they make. */
    public static class SplitAnimation extends Sequence<PointF, PointF> {
        public final Sequence<Float, Float> x;
        public final Sequence<Float, Float> y;

        public SplitAnimation(Sequence<Float, Float> x, Sequence<Float, Float> y) {
            super(Collections.<WeightedItem<PointF>>emptyList());
            this.x = x;
            this.y = y;
        }

        @Override
        public void setProgress(float progress) {
            if (x != null) {
                x.setProgress(progress);
            }
            if (y != null) {
                y.setProgress(progress);
            }
            super.setProgress(progress);
        }

        @Override
        public PointF getValue() {
            return getValue(null, getProgress());
        }

        @Override
        public PointF getValue(WeightedItem<PointF> item, float itemProgress) {
            Float xValue = x == null ? null : x.getValue();
            Float yValue = y == null ? null : y.getValue();
            return new PointF(xValue == null ? 0f : xValue, yValue == null ? 0f : yValue);
        }
    }
}
