/*
 * Holds one shared instance of this memberless zzmr implementation in INSTANCE.
 */
package defaultpackage;

import com.google.android.gms.internal.firebase_ml.zzmr;

public final class InstanceHolder implements zzmr {
    public static final zzmr INSTANCE = new InstanceHolder();
}
