/*
 * Accepts an int exactly when zzdv.zzv returns a non-null value for it, through one shared
 * INSTANCE.
 */
package defaultpackage;

import com.google.android.gms.internal.vision.zzdv;
import com.google.android.gms.internal.vision.zzgd;

public final class EnumValidator2 implements zzgd {
    public static final zzgd INSTANCE = new EnumValidator2();

    @Override
    public final boolean zzh(int i) {
        return zzdv.zzv(i) != null;
    }
}
