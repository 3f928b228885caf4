package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/** An item laid over a picture that can be moved, scaled, rotated and folded, with its bounds and handles. */
public interface Sticker {
    void setStroke(boolean addStroke);

    Matrix getMatrix();

    void scaleAndRotate(float px, float py, float ax, float ay);

    RectF getTopLeftHandle();

    void rotate(float degrees);

    RectF getTextBounds();

    void setOffsetX(float dx);

    void scale(float scaleFactor);

    RectF getRawBounds();

    void move(float byX, float byY);

    float getStrokeWidth();

    void resetBounds(RectF bounds, float pX, float pY);

    float getRotation();

    float getOpacity();

    RectF getTouchBounds();

    RectF getLastBounds();

    RectF getBottomRightHandle();

    RectF getBounds();

    void setStrokeWidth(float width);

    RectF getFrameBounds();

    RectF getTopRightHandle();

    int getType();

    Bitmap getBitmap();

    void setVerticalFold(float fold);

    void setHorizontalFold(float fold);

    void onDestroy();
}
