package defaultpackage;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class BitmapElement extends DecorationElement {

    public final int width;
    public final int height;
    public final Bitmap bitmap;

    public BitmapElement(int width, int height, Bitmap bitmap) {
        super(0f, 0f);
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
    }

    @Override
    public View createView() {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(bitmap);
        image.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        return image;
    }

    /** Takes its own size in the container, centred. */
    @Override
    public void attachTo(FrameLayout container) {
        super.attachTo(container);
        render();
    }

    public void render() {
        if (container == null || view == null) return;
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        setOffset((container.getWidth() - width) / 2f, (container.getHeight() - height) / 2f);
    }
}
