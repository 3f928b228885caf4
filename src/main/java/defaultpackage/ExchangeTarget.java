package defaultpackage;

import com.landelor.camera.mvp.view.collage.MagazineChildRectfView;

/** The collage cell a dragged picture would be swapped with. */
public class ExchangeTarget {

    public final MagazineChildRectfView view;

    public ExchangeTarget(MagazineChildRectfView view) {
        this.view = view;
    }
}
