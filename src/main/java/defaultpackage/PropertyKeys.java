package defaultpackage;

import android.graphics.ColorFilter;
import android.graphics.PointF;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.value.ScaleXY;

/** The animatable properties a value callback can drive: Lottie's own property keys. */
public final class PropertyKeys {

    public static final Integer COLOR = LottieProperty.COLOR;
    public static final Integer STROKE_COLOR = LottieProperty.STROKE_COLOR;
    public static final Integer OPACITY = LottieProperty.TRANSFORM_OPACITY;
    public static final PointF ANCHOR_POINT = LottieProperty.TRANSFORM_ANCHOR_POINT;
    public static final PointF POSITION = LottieProperty.POSITION;
    public static final PointF SIZE = LottieProperty.ELLIPSE_SIZE;
    public static final ScaleXY SCALE = LottieProperty.TRANSFORM_SCALE;
    public static final Float ROTATION = LottieProperty.TRANSFORM_ROTATION;
    public static final Float STROKE_WIDTH = LottieProperty.STROKE_WIDTH;
    public static final Float TRACKING = LottieProperty.TEXT_TRACKING;
    public static final Float START_OPACITY = LottieProperty.TRANSFORM_START_OPACITY;
    public static final Float END_OPACITY = LottieProperty.TRANSFORM_END_OPACITY;
    public static final ColorFilter COLOR_FILTER = LottieProperty.COLOR_FILTER;
}
