package defaultpackage;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

/** The model of a gradient stroke of a shape (Lottie's GradientStroke). */
public class GradientStroke {
    public final String name;
    public final GradientType gradientType;
    public final AnimatableGradientColorValue gradientColor;
    public final AnimatableIntegerValue opacity;
    public final AnimatablePathValue startPoint;
    public final AnimatablePathValue endPoint;
    public final AnimatableFloatValue width;
    public final ShapeStroke.LineCapType capType;
    public final ShapeStroke.LineJoinType joinType;
    public final float miterLimit;
    public final List<AnimatableFloatValue> lineDashPattern;
    public final AnimatableFloatValue dashOffset;

    public GradientStroke(String name, GradientType gradientType, AnimatableGradientColorValue gradientColor,
            AnimatableIntegerValue opacity, AnimatablePathValue startPoint, AnimatablePathValue endPoint,
            AnimatableFloatValue width, ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType,
            float miterLimit, List<AnimatableFloatValue> lineDashPattern, AnimatableFloatValue dashOffset) {
        this.name = name;
        this.gradientType = gradientType;
        this.gradientColor = gradientColor;
        this.opacity = opacity;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.width = width;
        this.capType = capType;
        this.joinType = joinType;
        this.miterLimit = miterLimit;
        this.lineDashPattern = lineDashPattern;
        this.dashOffset = dashOffset;
    }

    public String getName() {
        return name;
    }

    public GradientType getGradientType() {
        return gradientType;
    }

    public AnimatableGradientColorValue getGradientColor() {
        return gradientColor;
    }

    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }

    public AnimatablePathValue getStartPoint() {
        return startPoint;
    }

    public AnimatablePathValue getEndPoint() {
        return endPoint;
    }

    public AnimatableFloatValue getWidth() {
        return width;
    }

    public ShapeStroke.LineCapType getCapType() {
        return capType;
    }

    public ShapeStroke.LineJoinType getJoinType() {
        return joinType;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public List<AnimatableFloatValue> getLineDashPattern() {
        return lineDashPattern;
    }

    public AnimatableFloatValue getDashOffset() {
        return dashOffset;
    }
}
