package defaultpackage;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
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

    /**
     * Centres it on the size the container gets: the size its layout params name where they name
     * one (the screen sets them just before), else the size it has.
     */
    public void render() {
        if (container == null || view == null) return;
        view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ViewGroup.LayoutParams params = container.getLayoutParams();
        int containerWidth = params != null && params.width > 0 ? params.width : container.getWidth();
        int containerHeight = params != null && params.height > 0 ? params.height : container.getHeight();
        setOffset((containerWidth - width) / 2f, (containerHeight - height) / 2f);
    }
}
