/*
 * Reads one JSON object describing an animated point and returns either a keyframed path value or
 * a value split into separate x and y float animations. parse walks the object's keys and hands
 * "k" to parseValueList, which reads either an array of keyframes or a single static point. String
 * values under "x" or "y" are skipped and only raise a composition warning once the object is
 * closed. When "k" is present its result wins over any x and y animations.
 */
package defaultpackage;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AnimatablePointValueParser {
  public static AnimatableValue<PointF, PointF> parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    AnimatablePathValue pathAnimation = null;
    AnimatableFloatValue xAnimation = null;
    AnimatableFloatValue yAnimation = null;

    boolean hasExpression = false;

    reader.beginObject();
    while (reader.peek() != JsonToken.END_OBJECT) {
      switch (reader.nextName()) {
        case "k":
          pathAnimation = parseValueList(reader, composition);
          break;
        case "x":
          // A string here is treated as an expression; skipping it keeps the reader positioned on
          // the next key, and the flag is acted on only after the loop.
          if (reader.peek() == JsonToken.STRING) {
            hasExpression = true;
            reader.skipValue();
          } else {
            xAnimation = AnimatableFloatValueParser.parse(reader, composition);
          }
          break;
        case "y":
          if (reader.peek() == JsonToken.STRING) {
            hasExpression = true;
            reader.skipValue();
          } else {
            yAnimation = AnimatableFloatValueParser.parse(reader, composition);
          }
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    if (hasExpression) {
      composition.addWarning("Lottie doesn't support expressions.");
    }

    // If "k" was never seen, the split value is built from whatever x and y were parsed, which may
    // leave either or both null.
    if (pathAnimation != null) {
      return pathAnimation;
    } else {
      return new AnimatableSplitPathValue(xAnimation, yAnimation);
    }
  }

  public static AnimatablePathValue parseValueList(
      JsonReader reader, LottieComposition composition) throws IOException {
    List<Keyframe<PointF>> keyframes = new ArrayList<>();

    // An array is read as a list of keyframes, with setEndFrames run once the whole list exists;
    // anything else is one point scaled by Utils.dpScale() and wrapped in a single keyframe.
    if (reader.peek() == JsonToken.BEGIN_ARRAY) {
      reader.beginArray();
      while (reader.hasNext()) {
        keyframes.add(KeyframeParser.parse(reader, composition));
      }
      reader.endArray();
      KeyframesUtils.setEndFrames(keyframes);
    } else {
      keyframes.add(new Keyframe<>(PointFParser.parse(reader, Utils.dpScale())));
    }

    return new AnimatablePathValue(keyframes);
  }
}
