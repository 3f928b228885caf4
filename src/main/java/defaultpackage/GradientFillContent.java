package defaultpackage;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.util.LongSparseArray;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;

public class GradientFillContent extends BaseStrokeContent {
    public final String name;
    public final GradientType gradientType;
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    public final RectF boundsRect = new RectF();
    public final int cacheSteps;
    public final KeyframeAnimation<PointF, PointF> startPoint;
    public final KeyframeAnimation<PointF, PointF> endPoint;
    public final KeyframeAnimation<GradientColor, GradientColor> colorAnimation;

    public GradientFillContent(LottieDrawable lottieDrawable, BaseLayer layer, GradientStroke fill) {
        super(lottieDrawable, layer, fill.getCapType().toPaintCap(), fill.getJoinType().toPaintJoin(),
                fill.getMiterLimit(), fill.getOpacity(), fill.getWidth(), fill.getLineDashPattern(), fill.getDashOffset());
        name = fill.getName();
        gradientType = fill.getGradientType();
        cacheSteps = (int) (lottieDrawable.getComposition().getDuration() / 32f);

        colorAnimation = fill.getGradientColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);

        startPoint = fill.getStartPoint().createAnimation();
        startPoint.addUpdateListener(this);
        layer.addAnimation(startPoint);

        endPoint = fill.getEndPoint().createAnimation();
        endPoint.addUpdateListener(this);
        layer.addAnimation(endPoint);
    }

    public final int getGradientCacheKey() {
        int startPointProgress = Math.round(startPoint.getProgress() * cacheSteps);
        int endPointProgress = Math.round(endPoint.getProgress() * cacheSteps);
        int colorProgress = Math.round(colorAnimation.getProgress() * cacheSteps);
        int hash = 17;
        if (startPointProgress != 0) {
            hash = hash * 31 * startPointProgress;
        }
        if (endPointProgress != 0) {
            hash = hash * 31 * endPointProgress;
        }
        if (colorProgress != 0) {
            hash = hash * 31 * colorProgress;
        }
        return hash;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        getBounds(boundsRect, parentMatrix);

        if (gradientType == GradientType.Linear) {
            paint.setShader(createLinearGradient());
        } else {
            paint.setShader(createRadialGradient());
        }
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return name;
    }

    public final LinearGradient createLinearGradient() {
        int gradientHash = getGradientCacheKey();
        LinearGradient gradient = linearGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = this.startPoint.getValue();
        PointF endPoint = this.endPoint.getValue();
        GradientColor gradientColor = colorAnimation.getValue();
        gradient = new LinearGradient((int) (boundsRect.left + boundsRect.width() / 2 + startPoint.x),
                (int) (boundsRect.top + boundsRect.height() / 2 + startPoint.y),
                (int) (boundsRect.left + boundsRect.width() / 2 + endPoint.x),
                (int) (boundsRect.top + boundsRect.height() / 2 + endPoint.y),
                gradientColor.getColors(),
                gradientColor.getPositions(),
                Shader.TileMode.CLAMP);
        linearGradientCache.put(gradientHash, gradient);
        return gradient;
    }

    public final RadialGradient createRadialGradient() {
        int gradientHash = getGradientCacheKey();
        RadialGradient gradient = radialGradientCache.get(gradientHash);
        if (gradient != null) {
            return gradient;
        }

        PointF startPoint = this.startPoint.getValue();
        PointF endPoint = this.endPoint.getValue();
        GradientColor gradientColor = colorAnimation.getValue();
        gradient = new RadialGradient((int) (boundsRect.left + boundsRect.width() / 2 + startPoint.x),
                (int) (boundsRect.top + boundsRect.height() / 2 + startPoint.y),
                (float) Math.hypot(((int) (boundsRect.left + boundsRect.width() / 2 + endPoint.x) - (int) (boundsRect.left + boundsRect.width() / 2 + startPoint.x)),
                        ((int) (boundsRect.top + boundsRect.height() / 2 + endPoint.y) - (int) (boundsRect.top + boundsRect.height() / 2 + startPoint.y))),
                gradientColor.getColors(),
                gradientColor.getPositions(),
                Shader.TileMode.CLAMP);
        radialGradientCache.put(gradientHash, gradient);
        return gradient;
    }
}
