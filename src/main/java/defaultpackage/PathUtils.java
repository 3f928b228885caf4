package defaultpackage;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

/** Path helpers of the shape contents. */
public class PathUtils {

    /** Cuts the path down to the trim's start..end (percent), turned by its offset (degrees). */
    public static void applyTrim(Path path, TrimPath trimPath) {
        if (path == null || trimPath == null) {
            return;
        }
        float start = trimPath.getStart().getValue() / 100f;
        float end = trimPath.getEnd().getValue() / 100f;
        float offset = trimPath.getOffset().getValue() / 360f;
        Utils.applyTrimPathIfNeeded(path, start, end, offset);
    }
}
