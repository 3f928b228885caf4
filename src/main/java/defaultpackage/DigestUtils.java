/*
 * Hashes strings or byte arrays with a named MessageDigest algorithm and renders the digest as
 * lowercase hex, returning null for null or empty input. A static block also fills, at class load,
 * a 256-entry lookup table built bit by bit from a 64-bit polynomial using right shifts.
 */
package defaultpackage;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {

    public static final char[] HEX_CHARS = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static long[] CRC_TABLE= new long[256];
    static {
        long POLY64REV = 0x95AC9329AC4BC9B5L;

        for(int i = 0; i < 256; i++) {
            long part = i;
            // Eight shift-and-XOR rounds, one per bit of the index byte, XOR in the polynomial
            // whenever the bit shifted out was set.
            for(int j = 0; j < 8; j++) {
                long value = ((part & 1) != 0) ? POLY64REV : 0;
                part = (part >> 1) ^ value;
            }
            CRC_TABLE[i] = part;
        }
    }

    public DigestUtils() {
    }

    /**
     *
     * @param source 字符串
     *
     * @return MD5摘要字符串
     */
    public static String md5Of(String source) {
        return digestOf(source, "MD5");
    }

    /**
     *
     * @param source 字符串
     * @param algorithm 摘要算法名称
     *
     * @return 根据摘要算法算出的摘要字符串
     */
    public static String digestOf(String source, String algorithm) {
        if (source == null) {
            return null;
        }
        // Uses the platform default charset, so the same text can hash differently under different
        // default charsets.
        return digestOf(source.getBytes(), algorithm);
    }

    /**
     *
     * @param bytes 字节数组
     * @param algorithm 摘要算法名称
     *
     * @return 根据摘要算法算出的摘要字符串
     */
    public static String digestOf(byte[] bytes, String algorithm) {
        String digest = null;
        // An empty array and an unknown algorithm name both leave digest null; the exception is
        // only printed.
        if (bytes != null && bytes.length != 0) {
            try {
                MessageDigest md = MessageDigest.getInstance(algorithm);
                md.update(bytes);
                digest = toHex(md.digest());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return digest;
    }

    /**
     *
     * @param data 字节数组
     *
     * @return 转16进制后的字符串
     */
    public static String toHex(byte[] data) {
        if (data != null && data.length != 0) {
            char[] result = new char[data.length * 2];
            for (int i = 0; i < data.length; i++) {
                byte b = data[i];
                // The low nibble goes to the odd slot and the high nibble to the even slot, so
                // byte 0x3c becomes "3c".
                result[2 * i + 1] = HEX_CHARS[(byte) (b & 15)];
                result[2 * i] = HEX_CHARS[(byte) (b >>> 4 & 15)];
            }
            return new String(result);
        }
        return null;
    }
}
