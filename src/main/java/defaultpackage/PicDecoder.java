package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

/** Turns a picture sent by the server as Base64 (optionally a data URI) into a bitmap. */
public class PicDecoder {

    public static Bitmap decode(String pic) {
        if (TextUtils.isEmpty(pic)) {
            return null;
        }
        int comma = pic.indexOf("base64,");
        if (comma >= 0) {
            pic = pic.substring(comma + "base64,".length());
        }
        try {
            byte[] bytes = Base64.decode(pic, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
