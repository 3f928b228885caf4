package defaultpackage;

import com.google.android.gms.internal.vision.zzbq;
import com.google.android.gms.internal.vision.zzgb;
import com.google.android.gms.internal.vision.zzgc;

public final class ProtoTypeFactory implements zzgc {
    @Override
    public final zzgb zzf(int number) {
        return zzbq.zzk(number);
    }
}
