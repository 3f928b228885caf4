/*
 * Turns a byte sequence into escaped text in the style of a C string literal. The bell, backspace,
 * tab, newline, vertical tab, form feed and carriage return, the two quotes and the backslash get
 * named escapes. Other printable ASCII bytes are copied as they are. Every remaining byte becomes
 * a backslash followed by three octal digits.
 */
package defaultpackage;

import com.google.android.gms.internal.clearcut.zzbb;

public final class StringEscaper {
    public static String escape(zzbb bytes) {
        ByteSequence2 iterator = new ByteStringReader(bytes);
        // The initial capacity is the input size; escapes make the output longer, and the builder
        // grows as needed.
        StringBuilder sb = new StringBuilder(iterator.size());
        for (int i = 0; i < iterator.size(); i++) {
            String str;
            int b = iterator.byteAt(i);
            switch (b) {
                case 7:
                    str = "\\a";
                    break;
                case 8:
                    str = "\\b";
                    break;
                case 9:
                    str = "\\t";
                    break;
                case 10:
                    str = "\\n";
                    break;
                case 11:
                    str = "\\v";
                    break;
                case 12:
                    str = "\\f";
                    break;
                case 13:
                    str = "\\r";
                    break;
                case 34:
                    str = "\\\"";
                    break;
                case 39:
                    str = "\\'";
                    break;
                case 92:
                    str = "\\\\";
                    break;
                default:
                    // For 32..126, b is left unchanged and str is null, so the byte is appended as
                    // its own character below.
                    if (b >= 32 && b <= 126) {
                        str = null;
                        break;
                    }
                    // non-printable bytes become a three-digit octal escape
                    sb.append('\\');
                    // The digits come from bits 7-6, 5-3 and 2-0: byte 200 gives 3, 1 and 0, so
                    // \310, and byte 0 gives \000.
                    sb.append((char) (((b >>> 6) & 3) + 48));
                    sb.append((char) (((b >>> 3) & 7) + 48));
                    // The last digit is stored back in b with str null, so the shared append below
                    // writes it, keeping one output path for every byte.
                    b = (b & 7) + 48;
                    str = null;
                    break;
            }
            if (str != null) {
                sb.append(str);
            } else {
                sb.append((char) b);
            }
        }
        return sb.toString();
    }
}
