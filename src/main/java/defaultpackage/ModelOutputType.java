/*
 * Empty final class implementing zzmq with the type argument zzgu.zzm.zzb.zzb_2.
 */
package defaultpackage;

import com.google.android.gms.internal.firebase_ml.zzgu;
import com.google.android.gms.internal.firebase_ml.zzmq;

public final class ModelOutputType implements zzmq<zzgu.zzm.zzb.zzb_2> {
}
