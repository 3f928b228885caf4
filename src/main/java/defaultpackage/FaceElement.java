package defaultpackage;

import android.graphics.Bitmap;

/** A picture (a hair style) laid on the face, placed between the eyebrow points it was given. */
public class FaceElement {
    public final Bitmap bitmap;
    public final float centerX;
    public final float centerY;

    public FaceElement(Bitmap bitmap, float centerX, float centerY) {
        this.bitmap = bitmap;
        this.centerX = centerX;
        this.centerY = centerY;
    }
}
