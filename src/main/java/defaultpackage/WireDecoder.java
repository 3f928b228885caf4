/*
 * Decodes protocol buffer wire format from a byte array: varints, little-endian fixed values,
 * length-delimited bytes and strings, repeated and packed int lists, and unknown or skipped fields
 * including nested groups. Each reader takes a start offset and returns the offset just past what
 * it consumed. Values go into the shared DecodeState, which every call overwrites, so callers must
 * read intValue, longValue or objectValue right after the call that set them. Malformed input
 * throws zzgf.
 */
package defaultpackage;

import com.google.android.gms.internal.vision.zzeo;
import com.google.android.gms.internal.vision.zzga;
import com.google.android.gms.internal.vision.zzge;
import com.google.android.gms.internal.vision.zzgf;
import com.google.android.gms.internal.vision.zzip;

import java.io.IOException;

public final class WireDecoder {
    public static double readDouble(byte[] data, int position) {
        return Double.longBitsToDouble(readFixed64(data, position));
    }

    /**
     * Each byte carries seven value bits, low group first, and a set high bit means another byte
     * follows; the sign-extending cast turns that test into value < 0. Example: bytes 0xAC 0x02
     * give 44 plus 2 << 7 = 256, so longValue is 300 and the result is position + 2.
     */
    public static int readVarint64(byte[] data, int position, DecodeState state) {
        int pos = position + 1;
        long value = (long) data[position];
        if (value < 0) {
            int next = pos + 1;
            byte b = data[pos];
            value = (value & 127) | ((long) ((b & 127) << 7));
            int shift = 7;
            while (b < 0) {
                b = data[next];
                shift += 7;
                value |= ((long) (b & 127)) << shift;
                next++;
            }
            pos = next;
        }
        state.longValue = value;
        return pos;
    }

    /**
     * Single-byte values 0 to 127 take the fast path; a first byte with the continuation bit set
     * goes to readVarint32Slow.
     */
    public static int readVarint32(byte[] data, int position, DecodeState state) {
        int pos = position + 1;
        byte b = data[position];
        if (b >= 0) {
            state.intValue = b;
            return pos;
        }
        return readVarint32Slow(b, data, pos, state);
    }

    /**
     * Reads a varint length, then that many bytes. A negative length, or one longer than the rest
     * of the array, throws; a zero length stores zzeo.zzrx without slicing.
     */
    public static int readBytes(byte[] data, int position, DecodeState state) throws zzgf {
        int readVarint32 = readVarint32(data, position, state);
        int length = state.intValue;
        if (length < 0) {
            throw zzgf.zzfi();
        } else if (length > data.length - readVarint32) {
            throw zzgf.zzfh();
        } else if (length == 0) {
            state.objectValue = zzeo.zzrx;
            return readVarint32;
        } else {
            state.objectValue = zzeo.zzb(data, readVarint32, length);
            return readVarint32 + length;
        }
    }

    public static float readFloat(byte[] data, int position) {
        return Float.intBitsToFloat(readFixed32(data, position));
    }

    /**
     * The length is checked only for being negative before the bytes are decoded with the UTF-8
     * charset.
     */
    public static int readString(byte[] data, int position, DecodeState state) throws zzgf {
        int readVarint32 = readVarint32(data, position, state);
        int length = state.intValue;
        if (length < 0) {
            throw zzgf.zzfi();
        } else if (length == 0) {
            state.objectValue = "";
            return readVarint32;
        } else {
            state.objectValue = new String(data, readVarint32, length, zzga.UTF_8);
            return readVarint32 + length;
        }
    }

    public static int readStringRequireUtf8(byte[] data, int position, DecodeState state) throws zzgf {
        int readVarint32 = readVarint32(data, position, state);
        int length = state.intValue;
        if (length < 0) {
            throw zzgf.zzfi();
        } else if (length == 0) {
            state.objectValue = "";
            return readVarint32;
        } else {
            state.objectValue = Utf8Utils.decodeUtf8(data, readVarint32, length);
            return readVarint32 + length;
        }
    }

    /**
     * Continues a varint whose first byte had its high bit set, adding seven bits per byte at
     * shifts 7, 14, 21 and 28. The final byte is or-ed in without masking because its high bit is
     * already clear. Example: 0x96 0x01 gives 22 plus 1 << 7 = 128, so intValue is 150.
     */
    public static int readVarint32Slow(int firstByte, byte[] data, int position, DecodeState state) {
        int result = firstByte & 127;
        int pos = position;
        byte b = data[pos++];
        if (b >= 0) {
            state.intValue = result | (b << 7);
            return pos;
        }
        result |= (b & 127) << 7;
        b = data[pos++];
        if (b >= 0) {
            state.intValue = result | (b << 14);
            return pos;
        }
        result |= (b & 127) << 14;
        b = data[pos++];
        if (b >= 0) {
            state.intValue = result | (b << 21);
            return pos;
        }
        result |= (b & 127) << 21;
        b = data[pos++];
        if (b >= 0) {
            state.intValue = result | (b << 28);
            return pos;
        }
        result |= (b & 127) << 28;
        // Skip the remaining continuation bytes of an over-long varint.
        while (true) {
            if (data[pos++] >= 0) {
                state.intValue = result;
                return pos;
            }
        }
    }

    public static long readFixed64(byte[] data, int position) {
        // Little-endian: the byte at position is least significant, and each mask with 255 stops
        // sign extension, so 0xFF followed by seven zeros reads as 255, not -1.
        long low = ((long) data[position] & 255)
                | (((long) data[position + 1] & 255) << 8)
                | (((long) data[position + 2] & 255) << 16)
                | (((long) data[position + 3] & 255) << 24)
                | (((long) data[position + 4] & 255) << 32)
                | (((long) data[position + 5] & 255) << 40)
                | (((long) data[position + 6] & 255) << 48);
        return (((long) data[position + 7] & 255) << 56) | low;
    }

    public static int readFixed32(byte[] data, int position) {
        // Same little-endian assembly over four bytes; 0x01 0x02 0x00 0x00 gives 1 + 512 = 513.
        int low = (data[position] & 255) | ((data[position + 1] & 255) << 8) | ((data[position + 2] & 255) << 16);
        return ((data[position + 3] & 255) << 24) | low;
    }

    /**
     * Reads a non-packed repeated field whose first tag has already been consumed. It takes one
     * value, then keeps going while the next tag equals tag. On a different tag it returns the
     * offset before that tag, so the caller reads that tag again; target must be an IntList, or
     * the cast throws.
     */
    public static int decodeVarint32List(int tag, byte[] data, int position, int limit, zzge<?> target, DecodeState state) {
        IntList intList = (IntList) target;
        position = readVarint32(data, position, state);
        intList.addInt(state.intValue);
        while (position < limit) {
            int position2 = readVarint32(data, position, state);
            if (tag != state.intValue) {
                break;
            }
            position = readVarint32(data, position2, state);
            intList.addInt(state.intValue);
        }
        return position;
    }

    /**
     * A packed list is one varint byte count followed by back-to-back varints, and decoding must
     * end exactly at that count. Example: count 3 with 0x01 0x96 0x01 adds 1 and 150 and lands on
     * the boundary; a last varint that crosses the boundary throws.
     */
    public static int decodePackedVarint32List(byte[] data, int position, zzge<?> target, DecodeState state) throws IOException {
        IntList intList = (IntList) target;
        position = readVarint32(data, position, state);
        int end = state.intValue + position;
        while (position < end) {
            position = readVarint32(data, position, state);
            intList.addInt(state.intValue);
        }
        if (position == end) {
            return position;
        }
        throw zzgf.zzfh();
    }

    public static int readUnknownField(int tag, byte[] data, int position, int limit, zzip unknownFields, DecodeState state) throws zzgf {
        int endTag;
        zzip group;
        int tag2;
        int position2;
        // The field number sits above the low three bits, and field number zero is invalid.
        if ((tag >>> 3) == 0) {
            throw zzgf.zzfk();
        }
        // The low three bits of the tag hold the wire type.
        switch (tag & 7) {
            case 0:
                position2 = readVarint64(data, position, state);
                unknownFields.zzb(tag, Long.valueOf(state.longValue));
                return position2;
            case 1:
                unknownFields.zzb(tag, Long.valueOf(readFixed64(data, position)));
                return position + 8;
            case 2:
                position = readVarint32(data, position, state);
                int length = state.intValue;
                if (length < 0) {
                    throw zzgf.zzfi();
                } else if (length > data.length - position) {
                    throw zzgf.zzfh();
                } else {
                    if (length == 0) {
                        unknownFields.zzb(tag, zzeo.zzrx);
                    } else {
                        unknownFields.zzb(tag, zzeo.zzb(data, position, length));
                    }
                    return position + length;
                }
            case 3:
                group = zzip.zzhf();
                // A group ends at the tag with the same field number and wire type 4; for field 5
                // the start tag is 43 and endTag is 44. Nested fields are collected recursively
                // into a fresh zzip, and reaching limit before endTag throws.
                endTag = (tag & -8) | 4;
                tag2 = 0;
                while (position < limit) {
                    position = readVarint32(data, position, state);
                    tag2 = state.intValue;
                    if (tag2 == endTag) {
                        break;
                    }
                    position = readUnknownField(tag2, data, position, limit, group, state);
                }
                if (position <= limit && tag2 == endTag) {
                    unknownFields.zzb(tag, group);
                    return position;
                }
                throw zzgf.zzfo();
            case 5:
                unknownFields.zzb(tag, Integer.valueOf(readFixed32(data, position)));
                return position + 4;
            default:
                throw zzgf.zzfk();
        }
    }

    /**
     * Steps past one field with the same dispatch as readUnknownField but stores nothing, so only
     * the returned offset matters; state is still overwritten as scratch.
     */
    public static int skipField(int tag, byte[] data, int position, int limit, DecodeState state) throws zzgf {
        int endTag;
        int tag2;
        if ((tag >>> 3) == 0) {
            throw zzgf.zzfk();
        }
        switch (tag & 7) {
            case 0:
                return readVarint64(data, position, state);
            case 1:
                return position + 8;
            case 2:
                return readVarint32(data, position, state) + state.intValue;
            case 3:
                endTag = (tag & -8) | 4;
                tag2 = 0;
                while (position < limit) {
                    position = readVarint32(data, position, state);
                    tag2 = state.intValue;
                    if (tag2 == endTag) {
                        break;
                    }
                    position = skipField(tag2, data, position, limit, state);
                }
                if (position <= limit && tag2 == endTag) {
                    return position;
                }
                throw zzgf.zzfo();
            case 5:
                return position + 4;
            default:
                throw zzgf.zzfk();
        }
    }
}
