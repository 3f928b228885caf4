/*
 * A Long-typed subclass of zzae that passes null for all three superclass constructor arguments.
 */
package defaultpackage;

import com.google.android.gms.internal.clearcut.zzae;

public final class LongClearcutFlag extends zzae<Long> {

    protected LongClearcutFlag() {
        super(null, null, null);
    }
}
