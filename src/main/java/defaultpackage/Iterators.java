package defaultpackage;

import java.util.Collections;
import java.util.Iterator;

/** Iterators of nothing, for iterables that hold no items. */
public class Iterators {

    public static Iterator<Object> create() {
        return Collections.emptyIterator();
    }
}
