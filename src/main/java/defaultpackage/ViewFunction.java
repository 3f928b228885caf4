package defaultpackage;

/**
 * A function attached to an image view: it hears when the view is attached or detached and when
 * an image is about to be displayed. Each hook does nothing unless a subclass overrides it.
 */
public class ViewFunction {

    /** Answers true to take over the display of the request. */
    public boolean onReadyDisplay(ImageDisplayTask request) {
        return false;
    }

    /** Answers true when the view must be redrawn. */
    public boolean onDetachedFromWindow() {
        return false;
    }

    public void onAttachedToWindow() {
    }
}
