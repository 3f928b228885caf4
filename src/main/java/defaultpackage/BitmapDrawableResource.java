package defaultpackage;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Presents a Bitmap resource as a BitmapDrawable. Size, recycling and initialization all go to the
 * wrapped resource.
 */
public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
  public final Resources resources;
  public final Resource<Bitmap> resource;

  /**
   * Returns a new BitmapDrawableResource wrapping the given bitmap resource
   * if the given resource is not null and null otherwise.
   *
   * @param resources The resources from which to get display metrics.
   * @param resource The bitmap resource to wrap.
   */
  @Nullable
  public static Resource<BitmapDrawable> wrap(@NonNull Resources resources,
      @Nullable Resource<Bitmap> resource) {
    if (resource == null) {
      return null;
    }
    return new BitmapDrawableResource(resources, resource);
  }

  /**
   * @param resources The resources from which to get device specific display metrics.
   * @param resource The resource to wrap.
   */
  public BitmapDrawableResource(@NonNull Resources resources, @NonNull Resource<Bitmap> resource) {
    CheckUtils.checkNotNull(resources);
    this.resources = resources;
    CheckUtils.checkNotNull(resource);
    this.resource = resource;
  }

  @NonNull
  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @NonNull
  @Override
  public BitmapDrawable get() {
    // Every call builds a new drawable over the wrapped resource's bitmap, using these resources.
    return new BitmapDrawable(resources, resource.get());
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }

  @Override
  public void recycle() {
    // Recycles the wrapped resource that every drawable from get() draws from.
    resource.recycle();
  }

  @Override
  public void initialize() {
    // Forwards only when the wrapped resource is itself Initializable. Otherwise this does
    // nothing.
    if (resource instanceof Initializable) {
      ((Initializable) resource).initialize();
    }
  }
}
