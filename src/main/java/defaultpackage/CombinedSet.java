/*
 * Presents two sets as one read-only set without copying either of them. contains checks the first
 * set and then the second, size adds the two sizes, and iteration walks the first set and then the
 * second. The iterator creates each underlying iterator only when hasNext or next first needs it,
 * and it keeps its position in its fields between calls.
 */
package defaultpackage;

import java.util.Iterator;
import java.util.Set;

public class CombinedSet extends BaseSet {

    public final Set first;
    public final Set second;

    public CombinedSet(Set paramSet1, Set paramSet2) {
        this.first = paramSet1;
        this.second = paramSet2;
    }

    public static Set getFirstSet(CombinedSet set)
    {
      return set.first;
    }

    public static Set getSecondSet(CombinedSet set)
    {
      return set.second;
    }

    public boolean contains(Object paramObject)
    {
      // The check short-circuits, so an element found in first is never looked up in second.
      return (this.first.contains(paramObject)) || (this.second.contains(paramObject));
    }

    public Iterator iterator()
    {
      return new CombinedIterator();
    }

    public int size()
    {
      // An element held by both sets is counted twice, e.g. {a, b} and {b, c} give 4.
      return this.first.size() + this.second.size();
    }

    public class CombinedIterator
            implements Iterator
    {
        /**
         * Flips to true once and is never reset; from then on every call goes to secondIterator.
         */
        public boolean firstExhausted;
        public Iterator firstIterator;
        public Iterator secondIterator;

        public CombinedIterator() {

        }

        public boolean hasNext()
        {
          if (!firstExhausted)
          {
            if (firstIterator == null) {
              firstIterator = getFirstSet(CombinedSet.this).iterator();
            }
            if (firstIterator.hasNext()) {
              return true;
            }
            // Whichever of hasNext or next first finds the end of first makes the switch, so
            // calling next without hasNext still crosses over.
            secondIterator = getSecondSet(CombinedSet.this).iterator();
            firstIterator = null;
            firstExhausted = true;
          }
          return secondIterator.hasNext();
        }

        public Object next()
        {
          if (!firstExhausted)
          {
            if (firstIterator == null) {
              firstIterator = getFirstSet(CombinedSet.this).iterator();
            }
            if (firstIterator.hasNext()) {
              return firstIterator.next();
            }
            secondIterator = getSecondSet(CombinedSet.this).iterator();
            firstIterator = null;
            firstExhausted = true;
          }
          return secondIterator.next();
        }

        public void remove()
        {
          throw new UnsupportedOperationException();
        }
    }
}
