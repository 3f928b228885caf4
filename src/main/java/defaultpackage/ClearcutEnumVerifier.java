package defaultpackage;

import com.google.android.gms.internal.clearcut.zzcj;
import com.google.android.gms.internal.clearcut.zzck;
import com.google.android.gms.internal.clearcut.zzge;

public final class ClearcutEnumVerifier implements zzck {
    @Override
    public final zzcj zzb(int type) {
        return zzge.zzq.zzc.zzay(type);
    }
}
