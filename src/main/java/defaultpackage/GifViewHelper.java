/*
 * Reads GIF-related layout attributes for an ImageView and loads GIF drawables from resources or
 * content URIs. parseAttributes builds a ResourceAttrs, whose constructor reads the styled loop
 * count and freeze flag and then tries loadResource for the android src and background attributes.
 * When a loop count was given, it is applied to whatever GIF drawable and background the view then
 * holds. loadResource and loadUri return false on failure instead of throwing, and getDensityScale
 * gives the ratio of screen density to a resource's own density.
 */
package defaultpackage;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import me.panpf.sketch.gif.R;

import pl.droidsonroids.gif.GifDrawable;

public final class GifViewHelper {

  /**
   * Resource type names treated as possible GIF sources by loadResource and readResId; any other
   * type, such as a color or layout, is skipped.
   */
  public static final List<String> resourceTypes =
      Arrays.asList("raw", "drawable", "mipmap");

  public static ResourceAttrs parseAttributes(
      ImageView boundView, AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    // With no attributes, or inside the layout editor, defaults are returned: loop count -1 and
    // both resource ids 0.
    if (attrs == null || boundView.isInEditMode()) {
      return new ResourceAttrs();
    }
    ResourceAttrs resolvedAttrs =
        new ResourceAttrs(boundView, attrs, defStyleAttr, defStyleRes);
    // -1 is the default when the attribute is absent, and then no loop count is set on either
    // drawable.
    if (resolvedAttrs.loopCount >= 0) {
      applyLoopCount(resolvedAttrs.loopCount, boundView.getDrawable());
      applyLoopCount(resolvedAttrs.loopCount, boundView.getBackground());
    }
    return resolvedAttrs;
  }

  public static void applyLoopCount(int loopCount, Drawable drawable) {
    if (drawable instanceof GifDrawable) {
      ((GifDrawable)drawable).setLoopCount(loopCount);
    }
  }

  public static boolean loadResource(ImageView boundView, boolean asSrc, int resId) {
    Resources res = boundView.getResources();
    if (res == null) {
      return false;
    }
    String resType;
    try {
      resType = res.getResourceTypeName(resId);
      // Checked before decoding, so an id of an unsupported type returns false without attempting
      // a GIF decode.
      if (!resourceTypes.contains(resType)) {
        return false;
      }
      GifDrawable gifDrawable = new GifDrawable(res, resId);
      if (asSrc) {
        boundView.setImageDrawable(gifDrawable);
      } else {
        boundView.setBackground(gifDrawable);
      }
      return true;
    } catch (IOException | Resources.NotFoundException exc) {
      return false;
    }
  }

  public static boolean loadUri(ImageView boundView, Uri uri) {
    try {
      if (uri != null) {
        boundView.setImageDrawable(new GifDrawable(
            boundView.getContext().getContentResolver(), uri));
        return true;
      }
    } catch (IOException e) {
    }
    return false;
  }

  public static float getDensityScale(Resources res, int resId) {
    TypedValue value = new TypedValue();
    res.getValue(resId, value, true);
    int sourceDensity = value.density;
    // Example: a resource from a 240 dpi folder on a 480 dpi screen gives 480 / 240 = 2.0;
    // DENSITY_DEFAULT maps to 160, and DENSITY_NONE becomes 0, which forces the 1.0 result.
    if (sourceDensity == TypedValue.DENSITY_DEFAULT) {
      sourceDensity = DisplayMetrics.DENSITY_DEFAULT;
    } else if (sourceDensity == TypedValue.DENSITY_NONE) {
      sourceDensity = 0;
    }

    int targetDensity = res.getDisplayMetrics().densityDpi;
    if (sourceDensity <= 0 || targetDensity <= 0) {
      return 1.0f;
    } else {
      return (float)targetDensity / (float)sourceDensity;
    }
  }

  public static class GifViewAttrs {

    public final int loopCount;
    public boolean freezesAnimation;

    public GifViewAttrs(View boundView, AttributeSet attrs,
                 int defStyleAttr, int defStyleRes) {
      TypedArray ta = boundView.getContext().obtainStyledAttributes(attrs,
          R.styleable.GifView, defStyleAttr, defStyleRes);

      freezesAnimation = ta.getBoolean(
          R.styleable.GifView_freezesAnimation, false);
      // -1 when the attribute is unset, which parseAttributes treats as no loop count to apply.
      loopCount = ta.getInt(R.styleable.GifView_loopCount, -1);
      ta.recycle();
    }

    public GifViewAttrs() {
      freezesAnimation = false;
      loopCount = -1;
    }
  }

  @SuppressWarnings("unused")
  public static class ResourceAttrs extends GifViewAttrs {

    public final int srcResId;
    public final int backgroundResId;

    public ResourceAttrs(ImageView boundView, AttributeSet attrs,
                  int defStyleAttr, int defStyleRes) {
      super(boundView, attrs, defStyleAttr, defStyleRes);

      // Reading each id also attempts to load it, so constructing ResourceAttrs may already
      // install GIF drawables on the view.
      srcResId = readResId(boundView, attrs, true);
      backgroundResId = readResId(boundView, attrs, false);
    }

    // Returns the id only when it names a GIF resource that could not be loaded.
    public static int readResId(ImageView boundView, AttributeSet attrs, boolean asSrc) {
      int resId = attrs.getAttributeResourceValue(
          "http://schemas.android.com/apk/res/android",
          asSrc ? "src" : "background",
          0);
      // 0 is the fallback returned when the attribute is absent or not a resource reference.
      if (resId > 0) {
        Resources res = boundView.getResources();
        String resType = res.getResourceTypeName(resId);
        if (resourceTypes.contains(resType)
            && !loadResource(boundView, asSrc, resId)) {
          return resId;
        }
      }
      return 0;
    }

    public ResourceAttrs() {
      srcResId = 0;
      backgroundResId = 0;
    }
  }
}
