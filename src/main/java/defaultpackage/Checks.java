package defaultpackage;

import com.bumptech.glide.util.Preconditions;

/** Argument checks; Glide's Preconditions do the work. */
public class Checks {

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
