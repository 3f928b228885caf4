/*
 * Stores a list of Long in a primitive long array. values holds the elements in slots 0 to size-1,
 * and any slots past size are spare capacity. Reads check the index against size, while each
 * mutator first calls zzim and then shifts or copies array slots and bumps modCount. add grows a
 * full array by half plus one, and addAll has a direct array-copy path when the source is another
 * LongArrayList. The static initializer builds one instance and calls zzil on it.
 */
package defaultpackage;

import com.google.android.gms.internal.firebase_ml.zzmo;
import com.google.android.gms.internal.firebase_ml.zzmu;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class LongArrayList extends AbstractMutableList<Long>
        implements zzmu<Long>, MutableList, RandomAccess {
    public long[] values;
    public int size;
    static {
        new LongArrayList().zzil();
    }

    public LongArrayList() {
        this(new long[10], 0);
    }

    public final String makeOutOfBoundsMessage(int index) {
        int size = this.size;
        StringBuilder sb = new StringBuilder(35);
        sb.append("Index:");
        sb.append(index);
        sb.append(", Size:");
        sb.append(size);
        return sb.toString();
    }

    public final void ensureIndexInRange(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }
    }

    public final long getLong(int index) {
        ensureIndexInRange(index);
        return values[index];
    }

    @Override
    public final void add(int index, Long element) {
        long value = element.longValue();
        zzim();
        // Unlike get, index may equal size here, which appends at the end.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(index));
        }

        // With room left, the tail from index moves one slot right in place: add(2, x) at size 5
        // moves the three elements at 2..4 to 3..5.
        if (size < values.length) {
            System.arraycopy(values, index, values, index + 1, size - index);
        } else {
            // A full array grows to size*3/2+1, so 10 becomes 16. The two copies leave slot index
            // open for the new value.
            long[] destValues = new long[((size * 3) / 2) + 1];

            System.arraycopy(values, 0, destValues, 0, index);
            System.arraycopy(values, index, destValues, index + 1, size - index);
            values = destValues;
        }

        values[index] = value;
        size++;
        modCount++;
    }

    @Override
    public final boolean addAll(Collection<? extends Long> collection) {
        zzim();
        zzmo.checkNotNull(collection);
        if (!(collection instanceof LongArrayList)) {
            // Collections of other types are handed to the superclass addAll.
            return super.addAll(collection);
        }
        LongArrayList other = (LongArrayList) collection;
        int otherSize = other.size;

        if (otherSize == 0) {
            return false;
        }

        // Rejects a combined size above Integer.MAX_VALUE before the addition could wrap negative.
        if (Integer.MAX_VALUE - size < otherSize) {
            throw new OutOfMemoryError();
        }

        int newSize = size + otherSize;
        if (newSize > values.length) {
            values = Arrays.copyOf(values, newSize);
        }

        System.arraycopy(other.values, 0, values, size, other.size);
        this.size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LongArrayList)) {
            return super.equals(o);
        }
        LongArrayList other = (LongArrayList) o;
        // Two lists are equal when they have the same size and the same values in their first size
        // slots; spare capacity is ignored.
        if (size != other.size) {
            return false;
        }
        long[] arr = other.values;
        for (int i = 0; i < size; i++) {
            if (values[i] != arr[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Long get(int index) {
        return getLong(index);
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < size; i++) {
            // Folds the elements in order, starting from 1 with multiplier 31, each mapped through
            // zzmo.zzt.
            result = (31 * result) + zzmo.zzt(values[i]);
        }
        return result;
    }

    @Override
    public final boolean remove(Object o) {
        zzim();
        for (int i = 0; i < size; i++) {
            // values[i] is boxed to Long, so only a Long of the same value matches; an Integer 5
            // does not match 5L.
            if (o.equals(values[i])) {
                System.arraycopy(values, i + 1, values, i, size - i - 1);
                size--;
                modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        zzim();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        long[] arr = values;
        // Moves the tail from toIndex down to fromIndex: size 6 with range [1,3) copies slots 3..5
        // to 1..3 and leaves size 4.
        System.arraycopy(arr, toIndex, arr, fromIndex, size - toIndex);
        size -= toIndex - fromIndex;
        modCount++;
    }

    @Override
    public final Long set(int index, Long element) {
        long value = element;
        zzim();
        ensureIndexInRange(index);
        long prev = this.values[index];
        this.values[index] = value;
        return prev;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final zzmu<Long> zzay(int minCapacity) {
        // Returns a new list over a copied array with capacity minCapacity and the same size; a
        // capacity below size is rejected.
        if (minCapacity < size) {
            throw new IllegalArgumentException();
        }
        return new LongArrayList(Arrays.copyOf(values, minCapacity), size);
    }

    /**
     * Uses the given array directly as storage, so size must not exceed values.length.
     */
    public LongArrayList(long[] values, int size) {
        this.values = values;
        this.size = size;
    }

    @Override
    public final Long remove(int index) {
        zzim();
        ensureIndexInRange(index);
        long removed = values[index];
        if (index < size - 1) {
            System.arraycopy(values, index + 1, values, index, size - index - 1);
        }
        size--;
        modCount++;
        return removed;
    }
}
