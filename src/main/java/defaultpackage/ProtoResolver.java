/*
 * Resolves a numeric value to its zzcj through zzge.zzs.zzc.zzba.
 */
package defaultpackage;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzge;

public final class ProtoResolver implements zzck {
    @Override
    public final zzcj zzb(int number) {
        return zzge.zzs.zzc.zzba(number);
    }
}
