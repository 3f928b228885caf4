package defaultpackage;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** What the hair style screen knows of the face: gender, eyebrow points, the photo and the hair picture. */
public class FaceDataHolder {
    public static final FaceDataHolder INSTANCE = new FaceDataHolder();

    public final List<View> views = new ArrayList<>();
    public boolean male;
    public float leftEyebrowX;
    public float leftEyebrowY;
    public float rightEyebrowX;
    public float rightEyebrowY;
    public Bitmap userBitmap;
    public Bitmap hairBitmap;

    public static FaceDataHolder getInstance() {
        return INSTANCE;
    }

    public void attachView(View view) {
        if (!views.contains(view)) {
            views.add(view);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!views.contains(v)) {
                        views.add(v);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    views.remove(v);
                }
            });
        }
    }

    public void setMale(boolean male) {
        this.male = male;
    }

    public void setEyebrows(float leftX, float leftY, float rightX, float rightY) {
        this.leftEyebrowX = leftX;
        this.leftEyebrowY = leftY;
        this.rightEyebrowX = rightX;
        this.rightEyebrowY = rightY;
    }

    public void setUserBitmap(Bitmap userBitmap) {
        this.userBitmap = userBitmap;
    }

    public void setHairBitmap(Bitmap hairBitmap) {
        this.hairBitmap = hairBitmap;
        for (View view : views) {
            view.invalidate();
        }
    }
}
