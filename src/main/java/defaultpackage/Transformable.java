package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/** An image on the editing canvas that can be moved, scaled, rotated and resized by its handles. */
public interface Transformable {

    RectF getLeftHandle();

    Bitmap getBitmap();

    void dragTopEdge(float delta);

    RectF getBounds();

    void setVisible(boolean visible);

    RectF getTransformedBounds();

    float getScaleX();

    float getScaleY();

    void onDestroy();

    RectF getTopRightHandleUnused();

    RectF getBottomHandle();

    RectF getRightHandle();

    RectF getTopLeftHandle();

    RectF getTopHandle();

    float getRotation();

    void zoom(float zoom);

    void dragBottomEdge(float delta);

    void addRotation(float angle);

    RectF getClipBounds();

    void setBitmap(Bitmap bitmap);

    void translate(float dx, float dy);

    void setPosition(RectF parentBounds, float scaleWidth, float scaleHeight);

    int getType();

    Matrix getRotationMatrix();

    void scaleAndRotateTo(float preX, float preY, float curX, float curY);

    void dragLeftEdge(float delta);

    void dragRightEdge(float delta);
}
