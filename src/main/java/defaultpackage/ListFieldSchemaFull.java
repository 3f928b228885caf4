/*
 * Reads, freezes and merges zzmu list fields that sit at raw offsets inside objects, accessed
 * through UnsafeUtil. mergeList appends obj2's list to obj's and writes the result back into obj.
 */
package defaultpackage;

import com.google.android.gms.internal.firebase_ml.zzmu;

import java.util.List;

public final class ListFieldSchemaFull extends ListFieldSchema {
    public static <E> zzmu<E> getList(Object obj, long offset) {
        return (zzmu) UnsafeUtil.getObject(obj, offset);
    }

    @Override // defaultpackage.ListFieldSchema
    public final void makeImmutableList(Object obj, long offset) {
        getList(obj, offset).zzil();
    }

    @Override // defaultpackage.ListFieldSchema
    public final <E> void mergeList(Object obj, Object obj2, long offset) {
        zzmu<E> list = getList(obj, offset);
        List<E> list2 = getList(obj2, offset);
        int size = list.size();
        int size2 = list2.size();
        // Example: obj holds [a, b] and obj2 holds [c]. Unless zzik() is true, the list is first
        // replaced by zzay(3); appending c then gives [a, b, c].
        if (size > 0 && size2 > 0) {
            if (!list.zzik()) {
                list = list.zzay(size2 + size);
            }
            list.addAll(list2);
        }
        // If obj's list was empty, obj's field is set to obj2's list object itself.
        if (size > 0) {
            list2 = list;
        }
        UnsafeUtil.putObject(obj, offset, list2);
    }

    public ListFieldSchemaFull() {
        super(null);
    }

    /* synthetic */ public ListFieldSchemaFull(ListFieldSchemaAccessor accessor) {
        this();
    }
}
