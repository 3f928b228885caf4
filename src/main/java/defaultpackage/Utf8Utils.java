/*
 * Computes UTF-8 lengths and validates, encodes and decodes text. ENCODER is chosen once when the
 * class loads: UnsafeProcessor when the CpuFeatures checks pass and ArchChecker does not report
 * unsupported, and SafeProcessor otherwise. Validation, array encoding and decoding all delegate
 * to it. The state functions pack the bytes of an incomplete trailing sequence into one int, or
 * return -1 when a byte is out of range.
 */
package defaultpackage;

import com.google.android.gms.internal.vision.zzgf;
import com.google.android.gms.internal.vision.zzja;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Utf8Utils {
    public static final Utf8Encoder ENCODER = (CpuFeatures.isSupported() && CpuFeatures.isAvailable() && !ArchChecker.isUnsupported() ? new UnsafeProcessor() : new SafeProcessor());

    public static int stateOneOf(int byte1) {
        return stateOne(byte1);
    }

    public static int stateTwoOf(int byte1, int byte2) {
        return stateTwo(byte1, byte2);
    }

    public static int stateThreeOf(int byte1, int byte2, int byte3) {
        return stateThree(byte1, byte2, byte3);
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return ENCODER.isValid(bytes, 0, bytes.length);
    }

    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        return ENCODER.isValid(bytes, index, limit);
    }

    public static int partialStateFrom(byte[] bytes, int index, int limit) {
        return partialState(bytes, index, limit);
    }

    // Packs the bytes of an incomplete trailing sequence into a state value.
    public static int partialState(byte[] bytes, int index, int limit) {
        int state;
        // The byte before index is the lead byte; for example, index 5 and limit 6 give
        // stateTwo(bytes[4], bytes[5]).
        byte b = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            state = stateOne(b);
        } else if (remaining == 1) {
            state = stateTwo(b, bytes[index]);
        } else if (remaining == 2) {
            state = stateThree(b, bytes[index], bytes[index + 1]);
        } else {
            throw new AssertionError();
        }
        return state;
    }

    public static int encodeUtf8(CharSequence charSequence, byte[] bytes, int offset, int length) {
        return ENCODER.encodeUtf8(charSequence, bytes, offset, length);
    }

    public static void encode(CharSequence charSequence, ByteBuffer byteBuffer) {
        Utf8Encoder utf8Encoder = ENCODER;
        if (byteBuffer.hasArray()) {
            // The encoder writes into the backing array from the position plus arrayOffset, and
            // the array index it returns, minus arrayOffset, becomes the new position.
            int arrayOffset = byteBuffer.arrayOffset();
            ((Buffer) byteBuffer).position(encodeUtf8(charSequence, byteBuffer.array(), byteBuffer.position() + arrayOffset, byteBuffer.remaining()) - arrayOffset);
        } else if (byteBuffer.isDirect()) {
            utf8Encoder.encodeDirect(charSequence, byteBuffer);
        } else {
            Utf8Encoder.encodeHeap(charSequence, byteBuffer);
        }
    }

    public static String decodeUtf8(byte[] bytes, int index, int size) throws zzgf {
        return ENCODER.decode(bytes, index, size);
    }

    // Number of bytes needed to encode the sequence as UTF-8; rejects unpaired surrogates.
    public static int encodedLength(CharSequence charSequence) {
        int length = charSequence.length();
        int index = 0;
        // utf8Length starts at the char count, so later steps add only the bytes beyond one per
        // char.
        while (index < length && charSequence.charAt(index) < 128) {
            index++;
        }
        int utf8Length = length;
        while (index < length) {
            char charAt = charSequence.charAt(index);
            if (charAt < 2048) {
                // (127 - c) >>> 31 is 1 exactly when c exceeds 127, so 233 gives -106, which adds
                // 1.
                utf8Length += (127 - charAt) >>> 31;
                index++;
            } else {
                // From the first char of 2048 or above, this loop runs to the end, adding 2 per
                // such char; a surrogate pair totals 4 bytes with its low half skipped, so aé€
                // totals 6.
                int sequenceLength = charSequence.length();
                int extra = 0;
                while (index < sequenceLength) {
                    char charAt2 = charSequence.charAt(index);
                    if (charAt2 < 2048) {
                        extra += (127 - charAt2) >>> 31;
                    } else {
                        extra += 2;
                        if ('\ud800' <= charAt2 && charAt2 <= '\udfff') {
                            if (Character.codePointAt(charSequence, index) < 65536) {
                                throw new zzja(index, sequenceLength);
                            }
                            index++;
                        }
                    }
                    index++;
                }
                utf8Length += extra;
                break;
            }
        }
        // A sum below the char count means the int wrapped, so 2^32 is added to report the true
        // length.
        if (utf8Length >= length) {
            return utf8Length;
        }
        StringBuilder sb = new StringBuilder(54);
        sb.append("UTF-8 length does not fit in int: ");
        sb.append(((long) utf8Length) + 4294967296L);
        throw new IllegalArgumentException(sb.toString());
    }

    public static int stateOne(int byte1) {
        // Bytes are compared as signed values: a lead byte above -12, or in the next two functions
        // a following byte above -65, yields -1.
        if (byte1 > -12) {
            return -1;
        }
        return byte1;
    }

    public static int stateTwo(int byte1, int byte2) {
        if (byte1 > -12 || byte2 > -65) {
            return -1;
        }
        // Later bytes are shifted higher; stateTwo(-30, -100) is -25600 ^ -30, which is 25570.
        return (byte2 << 8) ^ byte1;
    }

    public static int stateThree(int byte1, int byte2, int byte3) {
        if (byte1 > -12 || byte2 > -65 || byte3 > -65) {
            return -1;
        }
        return ((byte3 << 16) ^ byte1) ^ (byte2 << 8);
    }
}
