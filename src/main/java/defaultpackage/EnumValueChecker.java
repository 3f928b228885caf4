/*
 * Accepts a number exactly when zzbq.zzk returns a non-null value for it; INSTANCE is one shared,
 * stateless checker.
 */
package defaultpackage;

import com.google.android.gms.internal.vision.zzbq;
import com.google.android.gms.internal.vision.zzgd;

public final class EnumValueChecker implements zzgd {
    public static final zzgd INSTANCE = new EnumValueChecker();

    @Override
    public final boolean zzh(int number) {
        return zzbq.zzk(number) != null;
    }
}
