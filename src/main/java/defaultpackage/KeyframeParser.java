package defaultpackage;

import android.graphics.PointF;
import android.util.JsonReader;

import com.airbnb.lottie.LottieComposition;

import java.io.IOException;

/** Reads one point keyframe of an animation: its start frame "t", start value "s" and end value "e", scaled to the screen. */
public class KeyframeParser {

    public static Keyframe<PointF> parse(JsonReader reader, LottieComposition composition) throws IOException {
        float startFrame = 0;
        PointF start = null;
        PointF end = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "t":
                    startFrame = (float) reader.nextDouble();
                    break;
                case "s":
                    start = PointFParser.parse(reader, com.airbnb.lottie.utils.Utils.dpScale());
                    break;
                case "e":
                    end = PointFParser.parse(reader, com.airbnb.lottie.utils.Utils.dpScale());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new Keyframe<>(start, end == null ? start : end, startFrame, null);
    }
}
