package defaultpackage;

import java.nio.charset.StandardCharsets;

public class Base64Util {

    public static byte[] decode(String encoded, int flags) {
        return encoded == null ? new byte[0] : encoded.getBytes(StandardCharsets.UTF_8);
    }
}
