package defaultpackage;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** An ellipse and a shape path of an animation, and an animated sticker's frame rate. */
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

    @Test
    public void aShapePathFillsThePathBeforeIt() {
        LottieDrawable drawable = new LottieDrawable();
        EllipseContent ellipse = new EllipseContent(drawable, new LottieSolidLayer(drawable, new Layer("layer", new AnimatableShapeGroup(), 0, 0, 0)),
                new ShapeEllipse("ellipse", point(10, 20), point(100, 40), false));
        ShapePathContent shapePath = new ShapePathContent(drawable, new AnimationLayer(), new ShapePath("path", 0, ShapeValue.MERGE));
        shapePath.setContents(Collections.<Content>singletonList(ellipse), Collections.<Content>emptyList());
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        shapePath.draw(new Canvas(bitmap), new Matrix(), 255);
        assertEquals(Color.BLACK, bitmap.getPixel(10, 20));
    }

    @Test
    public void theFrameRateIsFramesPerSecond() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sticker.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        RotatableImage image = new RotatableImage(photo.getPath(), new RectF(0, 0, 100, 100), 0);
        // Movie decodes no GIF here, so the one frame is given a GIF's length: 1 frame in 500 ms.
        ((FrameLoader) image.animation).duration = 500;
        assertEquals(2f, image.getFps(), 0.01f);
    }

    private static AnimatablePathValue point(float x, float y) {
        return new AnimatablePathValue(Collections.singletonList(new Keyframe<>(new PointF(x, y))));
    }
}
