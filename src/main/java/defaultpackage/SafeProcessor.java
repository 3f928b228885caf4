package defaultpackage;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/** The UTF-8 processor that works on arrays through the platform's charset coders, used where the unsafe one is not. */
public class SafeProcessor extends Utf8Encoder {

    public boolean isValid(byte[] bytes, int index, int limit) {
        try {
            StandardCharsets.UTF_8.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes, index, limit - index));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }

    // Writes the text from offset on and returns the index just past its last byte.
    public int encodeUtf8(CharSequence text, byte[] bytes, int offset, int length) {
        CharsetEncoder encoder = StandardCharsets.UTF_8.newEncoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        ByteBuffer out = ByteBuffer.wrap(bytes, offset, length);
        CoderResult result = encoder.encode(CharBuffer.wrap(text), out, true);
        if (result.isError() || result.isOverflow()) {
            throw new ArrayIndexOutOfBoundsException("Failed writing " + text + " at index " + offset);
        }
        return out.position();
    }

    public String decode(byte[] bytes, int index, int size) {
        if ((index | size | (bytes.length - index - size)) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", bytes.length, index, size));
        }
        return new String(bytes, index, size, StandardCharsets.UTF_8);
    }
}
