/*
 * Bundles the seven animatable values that describe a layer transform: anchor point, position,
 * scale, rotation, opacity and the optional skew and skew angle. The no-argument constructor fills
 * every slot with a default animatable, while the full constructor stores whatever it is given,
 * including null for the two skew values. createAnimation hands this whole object to a
 * TransformKeyframeAnimation, which reads the values through the getters. As a content model it
 * yields no drawable content, so createContent returns null and the transform takes effect only
 * through that animation.
 */
package defaultpackage;

import android.graphics.PointF;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

/**
 * Transform group.
 */
public class AnimatableShapeGroup implements ModifierContent, ContentModel {
    public final AnimatablePathValue anchorPoint;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableScaleValue scale;
    public final AnimatableFloatValue rotation;
    public final AnimatableIntegerValue opacity;

    @Nullable public final AnimatableFloatValue skew;
    @Nullable public final AnimatableFloatValue skewAngle;

    public AnimatableShapeGroup() {
        // A default AnimatablePathValue fills the position slot, and skew and skew angle get
        // non-null defaults here even though the fields allow null.
        this(new AnimatablePathValue(), new AnimatablePathValue(), new AnimatableScaleValue(), new AnimatableFloatValue(), new AnimatableIntegerValue(),
                new AnimatableFloatValue(), new AnimatableFloatValue());
    }

    public AnimatableShapeGroup(AnimatablePathValue anchorPoint, AnimatableValue<PointF, PointF> position,
                         AnimatableScaleValue scale, AnimatableFloatValue rotation, AnimatableIntegerValue opacity,
                         @Nullable AnimatableFloatValue skew, @Nullable AnimatableFloatValue skewAngle) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    public TransformKeyframeAnimation createAnimation() {
        // Each call builds a new animation over the same value objects, so animations created from
        // one group share their animatables.
        return new TransformKeyframeAnimation(this);
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatablePathValue getAnchorPoint() {
        return anchorPoint;
    }

    public AnimatableScaleValue getScale() {
        return scale;
    }

    public AnimatableFloatValue getRotation() {
        return rotation;
    }

    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }

    @Nullable
    public AnimatableFloatValue getSkew() {
        return skew;
    }

    @Nullable
    public AnimatableFloatValue getSkewAngle() {
        return skewAngle;
    }

    @Nullable
    @Override public Content createContent(
            LottieDrawable drawable, BaseLayer layer) {
        // The group produces no Content of its own, so callers must allow for null here.
        return null;
    }
}
