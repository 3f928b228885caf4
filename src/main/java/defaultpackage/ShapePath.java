package defaultpackage;

import com.airbnb.lottie.LottieDrawable;

public class ShapePath implements ShapeModel {
  public final String name;
  public final int index;
  public final ShapeValue mode;

  public ShapePath(String name, int index, ShapeValue shapePathMode) {
    this.name = name;
    this.index = index;
    this.mode = shapePathMode;
  }

  public ShapeValue getMode() {
    return mode;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "ShapePath{" +
        "name=" + name +
        ", index=" + index +
        '}';
  }

  @Override public DrawContent createContent(LottieDrawable drawable, AnimationLayer layer) {
    return new ShapePathContent(drawable, layer, this);
  }
}
