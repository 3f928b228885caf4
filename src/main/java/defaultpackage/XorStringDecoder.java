package defaultpackage;

import java.io.UnsupportedEncodingException;

public final class XorStringDecoder implements StringDecoder2 {
    public String decryptString(String encoded, String key) {
        String result;
        try {
            byte[] bytes = Base64Util.decode(encoded, 2);
            xorBytes(bytes, key);
            result = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException unused) {
            byte[] bytes2 = Base64Util.decode(encoded, 2);
            xorBytes(bytes2, key);
            result = new String(bytes2);
        }
        return result;
    }

    public static byte[] xorBytes(byte[] data, String key) {
        int length = data.length;
        int keyLength = key.length();
        int i = 0;
        int keyIndex = 0;
        while (i < length) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (((char) data[i]) ^ key.charAt(keyIndex));
            i++;
            keyIndex++;
        }
        return data;
    }
}
