package defaultpackage;

import java.util.Collections;

/** An iterable with no entries. */
public class EmptyEntries {

    public static <T> Iterable<T> iterable() {
        return Collections.emptyList();
    }
}
