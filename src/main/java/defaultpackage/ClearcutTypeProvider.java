/*
 * Implements the zzck lookup by passing each integer key unchanged to zzt.zza.zzd.zzd and
 * returning the zzcj it yields.
 */
package defaultpackage;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzt;

/**
 * Maps numeric values to clearcut enum constants.
 */
public final class ClearcutTypeProvider implements zzck {
    @Override
    public final zzcj zzb(int key) {
        return zzt.zza.zzd.zzd(key);
    }
}
