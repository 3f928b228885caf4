package defaultpackage;

import android.view.View;
import android.widget.FrameLayout;

/**
 * A sticker on an element container: the view it creates, placed with its anchor at the centre
 * point plus an offset, which the user can drag, scale and rotate.
 */
public abstract class DecorationElement extends AbstractElement {

    public final float centerX;
    public final float centerY;
    public float offsetX;
    public float offsetY;
    public View view;
    public FrameLayout container;

    public DecorationElement(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public abstract View createView();

    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        place();
    }

    public View getView() {
        return view;
    }

    /** Creates the view and adds it to the container at the element's place. */
    public void attachTo(FrameLayout container) {
        this.container = container;
        if (view == null) {
            view = createView();
        }
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        place();
    }

    public void place() {
        if (view != null) {
            view.setX(centerX + offsetX);
            view.setY(centerY + offsetY);
        }
    }

    public boolean contains(float x, float y) {
        if (view == null) {
            return false;
        }
        float w = view.getWidth() * view.getScaleX();
        float h = view.getHeight() * view.getScaleY();
        float cx = view.getX() + view.getWidth() / 2f;
        float cy = view.getY() + view.getHeight() / 2f;
        return Math.abs(x - cx) <= w / 2 && Math.abs(y - cy) <= h / 2;
    }

    public void moveBy(float dx, float dy) {
        if (view != null) {
            view.setX(view.getX() + dx);
            view.setY(view.getY() + dy);
        }
    }

    public void scaleBy(float factor) {
        if (view != null) {
            view.setScaleX(view.getScaleX() * factor);
            view.setScaleY(view.getScaleY() * factor);
        }
    }

    public void rotateBy(float degrees) {
        if (view != null) {
            view.setRotation(view.getRotation() + degrees);
        }
    }

    public void setSelected(boolean selected) {
        if (view != null) {
            view.setSelected(selected);
            view.setAlpha(selected ? 0.85f : 1f);
        }
    }

    /** Takes the element off its container. */
    public void remove() {
        if (container instanceof com.components.ElementContainerView) {
            ((com.components.ElementContainerView) container).removeElement(this);
        } else {
            detach();
        }
    }

    /** Takes the view off its container. */
    public void detach() {
        if (container != null && view != null) {
            container.removeView(view);
        }
        container = null;
    }
}
