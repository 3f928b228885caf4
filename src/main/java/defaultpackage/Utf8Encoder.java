package defaultpackage;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** UTF-8 checks, encoding and decoding; subclasses do the array work. */
public abstract class Utf8Encoder {

    public abstract boolean isValid(byte[] bytes, int index, int limit);

    /** Encodes into bytes from offset; answers the index after the last byte written. */
    public abstract int encodeUtf8(CharSequence text, byte[] bytes, int offset, int length);

    public abstract String decode(byte[] bytes, int index, int size);

    /** Encodes into a direct buffer, from its position on. */
    public void encodeDirect(CharSequence text, ByteBuffer buffer) {
        encodeHeap(text, buffer);
    }

    public static void encodeHeap(CharSequence text, ByteBuffer buffer) {
        buffer.put(text.toString().getBytes(StandardCharsets.UTF_8));
    }
}
