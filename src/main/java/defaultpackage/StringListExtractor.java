package defaultpackage;

import android.support.annotation.VisibleForTesting;

import java.util.List;

/**
 * A strategy for getting a list of strings from a {@link T}.
 *
 */
@VisibleForTesting
public interface StringListExtractor<T> {

    /**
     * Returns a list extracted from {@code t}.
     */
    List<String> extractStrings(T t);

}
