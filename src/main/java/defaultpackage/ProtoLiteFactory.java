package defaultpackage;

import com.google.android.gms.internal.vision.zzgb;
import com.google.android.gms.internal.vision.zzgc;
import com.google.android.gms.internal.vision.zzjx;

public final class ProtoLiteFactory implements zzgc {
    @Override
    public final zzgb zzf(int number) {
        return zzjx.zze
                .zzc.zzcb(number);
    }
}
