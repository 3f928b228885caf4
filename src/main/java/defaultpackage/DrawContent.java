package defaultpackage;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** Content that draws itself. */
public interface DrawContent extends Content {

    void draw(Canvas canvas, Matrix parentMatrix, int alpha);
}
