package defaultpackage;

import android.util.JsonReader;

import java.io.IOException;

/** Reads one value of an animation from JSON, scaled by the given factor (Lottie's ValueParser). */
public interface ValueParser<V> {

    V read(JsonReader reader, float scale) throws IOException;
}
