package defaultpackage;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** An ellipse of an animation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimationPartsTest {

    @Test
    public void anEllipseIsDrawnAtItsPositionWithItsSize() {
        LottieDrawable drawable = new LottieDrawable();
        ShapeEllipse shape = new ShapeEllipse("ellipse", point(10, 20), point(100, 40), false);
        EllipseContent ellipse = new EllipseContent(drawable, new LottieSolidLayer(drawable, new Layer("layer", new AnimatableShapeGroup(), 0, 0, 0)), shape);
        RectF bounds = new RectF();
        ellipse.getPath().computeBounds(bounds, true);
        assertEquals(new RectF(-40, 0, 60, 40), bounds);
    }

    private static AnimatablePathValue point(float x, float y) {
        return new AnimatablePathValue(Collections.singletonList(new Keyframe<>(new PointF(x, y))));
    }
}
