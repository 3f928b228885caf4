package defaultpackage;

import android.graphics.Bitmap;

import java.io.Closeable;
import java.io.IOException;

/** Small helpers of the image code: closing streams, rounding scales, picking a compress format. */
public class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static float round(float value, int digits) {
        return new java.math.BigDecimal(value).setScale(digits, java.math.RoundingMode.HALF_UP).floatValue();
    }

    public static Bitmap.CompressFormat getCompressFormat(Bitmap.Config config) {
        return CompressFormatUtils.formatOf(config);
    }
}
