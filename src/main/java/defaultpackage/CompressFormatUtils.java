package defaultpackage;

import android.graphics.Bitmap;

/** PNG for bitmaps that can hold transparency, JPEG for the others. */
public class CompressFormatUtils {

    public static Bitmap.CompressFormat formatOf(Bitmap.Config config) {
        return config == Bitmap.Config.RGB_565 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
    }
}
