package defaultpackage;

import android.graphics.Bitmap;

/** Network state checks (ConnectivityChecker) under the names the screens use. */
public class NetworkUtils extends ConnectivityChecker {

    public static boolean isNetworkAvailable() {
        return isConnected();
    }

    public static boolean isNetworkConnected() {
        return isConnected();
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        return BitmapDecoder.saveBitmap(path, bitmap);
    }
}
