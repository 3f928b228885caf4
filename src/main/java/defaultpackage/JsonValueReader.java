package defaultpackage;

import android.util.JsonReader;

import java.io.IOException;

/** Reads plain values from animation JSON. */
public class JsonValueReader {

    public static float readFloat(JsonReader reader) throws IOException {
        return (float) reader.nextDouble();
    }
}
