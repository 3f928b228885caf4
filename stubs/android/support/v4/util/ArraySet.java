// Stand-in for the support library's ArraySet: a set kept in insertion order.
package android.support.v4.util;

import java.util.LinkedHashSet;

public final class ArraySet<E> extends LinkedHashSet<E> {
}
