package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;

import com.landelor.camera.bean.face.FaceContour;
import com.landelor.camera.bean.face.FaceDetectBeanV4;

import java.util.List;

/**
 * Places a hair sticker on a face: the middle of the sticker's own eyebrow marks goes onto the
 * middle of the face's eyebrows, as the photo is shown in the image view. computePosition gives
 * the face point (x, y) in container coordinates and the sticker's anchor (x, y) in its bitmap.
 */
public class ElementPositionHelper {

    public static final ElementPositionHelper INSTANCE = new ElementPositionHelper();

    public boolean male;
    public Bitmap elementBitmap;
    public Bitmap userBitmap;
    public View container;
    public ImageView imageView;
    public int leftBrowX;
    public int leftBrowY;
    public int rightBrowX;
    public int rightBrowY;

    public static ElementPositionHelper getInstance() {
        return INSTANCE;
    }

    public void setMale(boolean male) {
        this.male = male;
    }

    public void setElementBitmap(Bitmap bitmap) {
        this.elementBitmap = bitmap;
    }

    public void setUserBitmap(Bitmap bitmap) {
        this.userBitmap = bitmap;
    }

    public void setContainer(View container) {
        this.container = container;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setEyebrows(int leftX, int leftY, int rightX, int rightY) {
        leftBrowX = leftX;
        leftBrowY = leftY;
        rightBrowX = rightX;
        rightBrowY = rightY;
    }

    public int[] computePosition(FaceDetectBeanV4 face) {
        float[] point = browCenter(face.getLandMark());
        if (imageView != null) {
            Matrix matrix = imageView.getImageMatrix();
            matrix.mapPoints(point);
            point[0] += imageView.getLeft() + imageView.getPaddingLeft();
            point[1] += imageView.getTop() + imageView.getPaddingTop();
            if (container != null) {
                point[0] -= container.getLeft();
                point[1] -= container.getTop();
            }
        }
        int anchorX = (leftBrowX + rightBrowX) / 2;
        int anchorY = (leftBrowY + rightBrowY) / 2;
        return new int[]{Math.round(point[0]), Math.round(point[1]), anchorX, anchorY};
    }

    /** The middle of the face's eyebrow points, in photo pixels; the photo's middle when there are none. */
    public float[] browCenter(FaceContour contour) {
        float sumX = 0;
        float sumY = 0;
        int count = 0;
        if (contour != null) {
            for (List<Point> brow : new List[]{contour.leftEyebrowContour, contour.rightEyebrowContour}) {
                if (brow == null) {
                    continue;
                }
                for (Point p : brow) {
                    sumX += p.x;
                    sumY += p.y;
                    count++;
                }
            }
        }
        if (count == 0) {
            float w = userBitmap == null ? 0 : userBitmap.getWidth();
            float h = userBitmap == null ? 0 : userBitmap.getHeight();
            return new float[]{w / 2, h / 3};
        }
        return new float[]{sumX / count, sumY / count};
    }
}
