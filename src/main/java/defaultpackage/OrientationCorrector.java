package defaultpackage;

import android.media.ExifInterface;

/** Names of the EXIF orientation values, for messages. */
public class OrientationCorrector {

    public static String orientationName(int exifOrientation) {
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                return "NORMAL";
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                return "FLIP_HORIZONTAL";
            case ExifInterface.ORIENTATION_ROTATE_180:
                return "ROTATE_180";
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                return "FLIP_VERTICAL";
            case ExifInterface.ORIENTATION_TRANSPOSE:
                return "TRANSPOSE";
            case ExifInterface.ORIENTATION_ROTATE_90:
                return "ROTATE_90";
            case ExifInterface.ORIENTATION_TRANSVERSE:
                return "TRANSVERSE";
            case ExifInterface.ORIENTATION_ROTATE_270:
                return "ROTATE_270";
            default:
                return String.valueOf(exifOrientation);
        }
    }
}
