package defaultpackage;

import android.graphics.PointF;

import java.util.List;

/** Plays keyframes of numbers, points or sizes, blending linearly from each start value to its end value. */
public class KeyframeValueAnimation<T> extends KeyframeAnimation<T, T> {

    public KeyframeValueAnimation(List<? extends WeightedItem<T>> items) {
        super(items);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue(WeightedItem<T> item, float itemProgress) {
        Keyframe<T> keyframe = (Keyframe<T>) item;
        T start = keyframe.startValue;
        T end = keyframe.endValue;
        if (start == null || end == null || keyframe.isStatic()) {
            return start != null ? start : end;
        }
        if (start instanceof Float) {
            return (T) Float.valueOf(lerp((Float) start, (Float) end, itemProgress));
        }
        if (start instanceof Integer) {
            return (T) Integer.valueOf(Math.round(lerp((Integer) start, (Integer) end, itemProgress)));
        }
        if (start instanceof PointF) {
            PointF a = (PointF) start;
            PointF b = (PointF) end;
            return (T) new PointF(lerp(a.x, b.x, itemProgress), lerp(a.y, b.y, itemProgress));
        }
        if (start instanceof Size) {
            Size a = (Size) start;
            Size b = (Size) end;
            return (T) new Size(lerp(a.width, b.width, itemProgress), lerp(a.height, b.height, itemProgress));
        }
        if (start instanceof GradientColor) {
            return (T) ((GradientColor) start).blend((GradientColor) end, itemProgress);
        }
        return itemProgress < 1f ? start : end;
    }

    public static float lerp(float a, float b, float progress) {
        return a + (b - a) * progress;
    }
}
