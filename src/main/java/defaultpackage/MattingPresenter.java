package defaultpackage;

import android.content.Context;

/** Cuts the person out of the emotion editor's picture (see HeaderSection). */
public class MattingPresenter extends HeaderSection {

    public MattingPresenter(Context context) {
        super(context);
    }

    public void startMatting(android.graphics.Bitmap bitmap) {
        setBitmap(bitmap);
    }

    public void startMattingFromPath(String path) {
        setPath(path);
    }
}
