package defaultpackage;

import com.google.android.gms.internal.firebase_ml.zzgu;
import com.google.android.gms.internal.firebase_ml.zzmq;

public final class ModelTypeFactory implements zzmq<zzgu.zzp.zzc> {
}
