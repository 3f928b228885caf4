package defaultpackage;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

/** Strokes the paths drawn after it with an animated width, opacity and dash pattern (Lottie's BaseStrokeContent). */
public abstract class BaseStrokeContent implements Content, Sequence.AnimationListener {
    public final LottieDrawable lottieDrawable;
    public final BaseLayer layer;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public final List<PathContent> paths = new ArrayList<>();
    public final Sequence<?, Integer> opacityAnimation;
    public final Sequence<?, Float> widthAnimation;
    public final List<Sequence<?, Float>> dashPatternAnimations = new ArrayList<>();
    public final Sequence<?, Float> dashPatternOffsetAnimation;
    public final float[] dashPatternValues;

    public BaseStrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
            float miterLimit, AnimatableIntegerValue opacity, AnimatableFloatValue width,
            List<AnimatableFloatValue> dashPattern, AnimatableFloatValue offset) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        dashPatternOffsetAnimation = offset == null ? null : offset.createAnimation();
        for (int i = 0; i < dashPattern.size(); i++) {
            dashPatternAnimations.add(dashPattern.get(i).createAnimation());
        }
        dashPatternValues = new float[dashPattern.size()];
        add(opacityAnimation);
        add(widthAnimation);
        add(dashPatternOffsetAnimation);
        for (int i = 0; i < dashPatternAnimations.size(); i++) {
            add(dashPatternAnimations.get(i));
        }
    }

    public final void add(Sequence<?, ?> animation) {
        if (animation != null) {
            layer.addAnimation(animation);
            animation.addUpdateListener(this);
        }
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contentsAfter.size(); i++) {
            if (contentsAfter.get(i) instanceof PathContent) {
                paths.add((PathContent) contentsAfter.get(i));
            }
        }
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Integer opacity = opacityAnimation.getValue();
        int alpha = (int) (parentAlpha / 255f * (opacity == null ? 100 : opacity) / 100f * 255);
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        float[] values = {0, 0, 1, 0};
        parentMatrix.mapVectors(values);
        float scale = (float) Math.hypot(values[2] - values[0], values[3] - values[1]);
        Float width = widthAnimation.getValue();
        paint.setStrokeWidth((width == null ? 0 : width) * scale);
        if (paint.getStrokeWidth() <= 0) {
            return;
        }
        applyDashPattern(scale);
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }
        canvas.drawPath(path, paint);
    }

    public void applyDashPattern(float scale) {
        if (dashPatternAnimations.isEmpty()) {
            return;
        }
        for (int i = 0; i < dashPatternAnimations.size(); i++) {
            Float value = dashPatternAnimations.get(i).getValue();
            dashPatternValues[i] = Math.max(0.1f, (value == null ? 0 : value) * scale);
        }
        Float offset = dashPatternOffsetAnimation == null ? null : dashPatternOffsetAnimation.getValue();
        paint.setPathEffect(new DashPathEffect(dashPatternValues, offset == null ? 0 : offset * scale));
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix) {
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(rect, false);
        Float width = widthAnimation.getValue();
        float half = (width == null ? 0 : width) / 2f;
        rect.set(rect.left - half, rect.top - half, rect.right + half, rect.bottom + half);
        outBounds.set(rect);
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
    }
}
