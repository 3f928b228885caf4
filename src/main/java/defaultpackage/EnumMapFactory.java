/*
 * Satisfies the zzgc interface by passing each int to zzck.zzr and returning what it gives back.
 */
package defaultpackage;

import com.google.android.gms.internal.vision.zzck;
import com.google.android.gms.internal.vision.zzgb;
import com.google.android.gms.internal.vision.zzgc;

public final class EnumMapFactory implements zzgc {
    @Override // com.google.android.gms.internal.vision.zzgc
    public final zzgb zzf(int i) {
        return zzck.zzr(i);
    }
}
