/*
 * Draws a Lottie solid layer as a filled quadrilateral in the layer's solid color and size,
 * transformed by the parent matrix. Opacity combines the parent alpha, the color's own alpha and
 * the opacity animation read from scaleX. A color-filter value callback swaps in an animated
 * ColorFilter.
 */
package defaultpackage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class LottieSolidLayer extends BaseLayer {

  public final RectF bounds = new RectF();
  public final Paint paint = new Paint();
  public final float[] points = new float[8];
  public final Path path = new Path();
  public final Layer layer;

  @Nullable
  public KeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

  public LottieSolidLayer(LottieDrawable lottieDrawable, Layer solidLayer) {
    super(lottieDrawable, solidLayer);
    this.layer = solidLayer;
    // Starts transparent; draw sets the real alpha on each frame.
    paint.setAlpha(0);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(solidLayer.getSolidColor());
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    int alpha = Color.alpha(layer.getSolidColor());
    if (alpha == 0) {
      return;
    }

    // Example: parentAlpha 255, color alpha 255 and opacity 50 give 1 × 0.5 × 255 = 127.5,
    // truncated to 127.
    int opacity = (int) (parentAlpha / 255f * (alpha / 255f *
        ((Integer) scaleX.getOpacity().getValue()) / 100f) * 255f);
    paint.setAlpha(opacity);
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }
    if (opacity > 0) {
      // Corners go top-left, top-right, bottom-right, bottom-left and are mapped through the
      // matrix, so rotation or skew yields a matching quadrilateral.
      points[0] = 0;
      points[1] = 0;
      points[2] = layer.getSolidWidth();
      points[3] = 0;
      points[4] = layer.getSolidWidth();
      points[5] = layer.getSolidHeight();
      points[6] = 0;
      points[7] = layer.getSolidHeight();
      parentMatrix.mapPoints(points);

      path.reset();
      path.moveTo(points[0], points[1]);
      path.lineTo(points[2], points[3]);
      path.lineTo(points[4], points[5]);
      path.lineTo(points[6], points[7]);
      path.lineTo(points[0], points[1]);
      path.close();

      canvas.drawPath(path, paint);
    }
  }

  @Override public void getBounds(RectF outBounds, Matrix parentMatrix) {
    // super fills outBounds first, but that is then overwritten by the solid rectangle mapped
    // through boundsMatrix.
    super.getBounds(outBounds, parentMatrix);
    bounds.set(0, 0, layer.getSolidWidth(), layer.getSolidHeight());
    boundsMatrix.mapRect(bounds);
    outBounds.set(bounds);
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable ValueCallback<T> callback) {
    super.addValueCallback(property, callback);
    if (property == PropertyKeys.COLOR_FILTER) {
      // A null callback removes the color-filter animation, so draw stops updating the paint's
      // filter.
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ColorFilterValueCallback<>((ValueCallback<ColorFilter>) callback);
      }
    }
  }
}
