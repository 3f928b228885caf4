package defaultpackage;

import com.google.android.gms.internal.vision.zzch;
import com.google.android.gms.internal.vision.zzgb;
import com.google.android.gms.internal.vision.zzgc;

public final class DescriptorFactory implements zzgc {
    @Override
    public final zzgb zzf(int i) {
        return zzch.zzq(i);
    }
}
