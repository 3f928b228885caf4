// Stand-in for the support library's SparseArrayCompat: the platform's SparseArray.
package android.support.v4.util;

public class SparseArrayCompat<E> extends android.util.SparseArray<E> {
}
