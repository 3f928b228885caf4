package defaultpackage;

import java.util.Iterator;

/** A new iterator of nothing at each call. */
public class IteratorProvider {

    public static Iterator<Object> newIterator() {
        return Iterators.create();
    }
}
