package defaultpackage;

import android.util.JsonReader;
import android.util.JsonToken;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Parses an animated number: a plain number, or a list of keyframes with "t", "s" and "e". */
public class AnimatableFloatValueParser {

    public static AnimatableFloatValue parse(JsonReader reader, LottieComposition composition) throws IOException {
        List<Keyframe<Float>> keyframes = new ArrayList<>();
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();
            while (reader.hasNext()) {
                if ("k".equals(reader.nextName())) {
                    readValue(reader, keyframes);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        } else {
            readValue(reader, keyframes);
        }
        return new AnimatableFloatValue(keyframes);
    }

    public static void readValue(JsonReader reader, List<Keyframe<Float>> keyframes) throws IOException {
        if (reader.peek() != JsonToken.BEGIN_ARRAY) {
            keyframes.add(new Keyframe<>((float) reader.nextDouble()));
            return;
        }
        reader.beginArray();
        if (reader.peek() == JsonToken.NUMBER) {
            keyframes.add(new Keyframe<>((float) reader.nextDouble()));
            while (reader.hasNext()) {
                reader.skipValue();
            }
        } else {
            while (reader.hasNext()) {
                keyframes.add(readKeyframe(reader));
            }
        }
        reader.endArray();
    }

    public static Keyframe<Float> readKeyframe(JsonReader reader) throws IOException {
        float startFrame = 0;
        Float start = null;
        Float end = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "t":
                    startFrame = (float) reader.nextDouble();
                    break;
                case "s":
                    start = readNumber(reader);
                    break;
                case "e":
                    end = readNumber(reader);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new Keyframe<>(start, end == null ? start : end, startFrame, null);
    }

    public static float readNumber(JsonReader reader) throws IOException {
        if (reader.peek() != JsonToken.BEGIN_ARRAY) {
            return (float) reader.nextDouble();
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}
