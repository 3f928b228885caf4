/*
 * Shared check that accepts an int only when zzjx.zza.zzb.zzbz maps it to a non-null value.
 */
package defaultpackage;

import com.google.android.gms.internal.vision.zzgd;
import com.google.android.gms.internal.vision.zzjx;

public final class EnumValidator implements zzgd {
    public static final zzgd INSTANCE = new EnumValidator();

    @Override
    public final boolean zzh(int i) {
        return zzjx.zza.zzb.zzbz(i) != null;
    }
}
