package defaultpackage;

import com.google.android.gms.internal.firebase_ml.zzmh;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImmutableFieldSet extends SmallSortedMap {
	public ImmutableFieldSet(int arraySize) {
        super(arraySize, null);
    }

    @Override
    public final void makeImmutable() {
        if (!isImmutable()) {
            for (int i = 0; i < getEntryCount(); i++) {
                Map.Entry entry = getEntry(i);
                if (((zzmh) entry.getKey()).zzjm()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            for (Map.Entry entry : getOverflowEntries()) {
                if (((zzmh) entry.getKey()).zzjm()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        super.makeImmutable();
    }
}
