package defaultpackage;

import android.graphics.PointF;

/** An ellipse shape of an animation: its animated centre and size, and the drawing direction. */
public class ShapeEllipse {
    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableValue<PointF, PointF> size;
    public final boolean reversed;

    public ShapeEllipse(String name, AnimatableValue<PointF, PointF> position, AnimatableValue<PointF, PointF> size, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableValue<PointF, PointF> getSize() {
        return size;
    }

    public boolean isReversed() {
        return reversed;
    }
}
