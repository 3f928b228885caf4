/*
 * List that wraps a delegate: add, remove and set first call the inherited zzim(), then change the
 * delegate and bump modCount so iterators can see the change, while get and size read the delegate
 * directly. EMPTY is one shared instance on which zzil() is called once in the static block, and
 * emptyList() hands it out cast to any element type.
 */
package defaultpackage;

import com.google.android.gms.internal.firebase_ml.zzmu;

import java.util.ArrayList;
import java.util.List;

public final class ImmutableArrayList<E> extends BaseProtoList<E> {
    public static final ImmutableArrayList<Object> EMPTY;
    public final List<E> delegate;

    static {
        ImmutableArrayList<Object> immutableArrayList = new ImmutableArrayList<>();
        EMPTY = immutableArrayList;
        immutableArrayList.zzil();
    }

    public ImmutableArrayList() {
        // Starts with an ArrayList of capacity 10.
        this(new ArrayList(10));
    }

    public ImmutableArrayList(List<E> list) {
        // The list is kept as given, not copied, so writes through this object and through the
        // caller's reference hit the same storage.
        this.delegate = list;
    }

    public static <E> ImmutableArrayList<E> emptyList() {
        return (ImmutableArrayList<E>) EMPTY;
    }

    @Override
    public final void add(int i, E e) {
        zzim();
        this.delegate.add(i, e);
        this.modCount++;
    }

    @Override
    public final E get(int i) {
        return this.delegate.get(i);
    }

    @Override
    public final E remove(int i) {
        zzim();
        E remove = this.delegate.remove(i);
        this.modCount++;
        return remove;
    }

    @Override
    public final E set(int i, E e) {
        zzim();
        E e2 = this.delegate.set(i, e);
        this.modCount++;
        return e2;
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final zzmu zzay(int i) {
        // The new capacity may not be below the current size. With 5 elements, zzay(3) throws,
        // while zzay(8) copies the 5 elements into a fresh list of capacity 8 and wraps that.
        if (i < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList arrayList = new ArrayList(i);
        arrayList.addAll(this.delegate);
        return new ImmutableArrayList(arrayList);
    }
}
