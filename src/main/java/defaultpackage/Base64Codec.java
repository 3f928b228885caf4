package defaultpackage;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Codec {

    public static String encode(String s) {
        if (s == null) return null;
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String s) {
        if (s == null || s.isEmpty()) return s;
        try {
            return new String(Base64.decode(s, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
