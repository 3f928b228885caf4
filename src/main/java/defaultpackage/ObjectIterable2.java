/*
 * An iterable of objects that hands each iterator() call to IteratorProvider.newIterator().
 */
package defaultpackage;

import java.util.Iterator;

public final class ObjectIterable2 implements Iterable<Object> {
    @Override
    public final Iterator<Object> iterator() {
        return IteratorProvider.newIterator();
    }
}
