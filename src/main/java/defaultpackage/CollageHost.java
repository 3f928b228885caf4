package defaultpackage;

import com.landelor.camera.mvp.view.collage.MagazineChildRectfView;

/**
 * The collage screen as the collage layout reports to it: a tapped cell opens its menu, a drag
 * moves the cover preview, a finished swap hides it and a cancelled drag animates it back.
 */
public interface CollageHost {

    void onChildSelected(MagazineChildRectfView selectedView);

    void onSwapStart(ExchangeTarget target, MagazineChildRectfView bitmapView, float x, float y);

    void onChildDrag(ExchangeTarget target, MagazineChildRectfView selectedView, float x, float y, float dx, float dy);

    void onChildMove(float touchX, float touchY);

    void onCoverShow();

    void onCoverAnimate();

    void hidePopMenu();

    default void onChildTap(MagazineChildRectfView view) {
        onChildSelected(view);
    }

    default void onChildDrag(ExchangeTarget target, MagazineChildRectfView view, float x, float y) {
        onSwapStart(target, view, x, y);
    }

    default void onTouchMove(float x, float y) {
        onChildMove(x, y);
    }

    default void onStateChanged() {
        hidePopMenu();
    }

    default void onSwapDone() {
        onCoverShow();
    }

    default void onDragCancelled() {
        onCoverAnimate();
    }
}
