package defaultpackage;

import android.graphics.Bitmap;

public interface OnPictureTakenListener {

    void onPictureTaken(Bitmap bitmap);
}
