/*
 * Reads a JSON number as a float and multiplies it by the second argument; INSTANCE is a shared
 * stateless parser.
 */
package defaultpackage;

import android.util.JsonReader;

import java.io.IOException;

public class FloatAdapter implements ValueParser<Float> {
    public static final FloatAdapter INSTANCE = new FloatAdapter();

    @Override
    public Float read(JsonReader reader, float defaultValue)
            throws IOException {
        return JsonValueReader.readFloat(reader) * defaultValue;
    }
}
