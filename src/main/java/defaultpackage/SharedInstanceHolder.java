/*
 * Exposes one shared zzmr implementation through a static constant.
 */
package defaultpackage;

import com.google.android.gms.internal.firebase_ml.zzmr;

public final class SharedInstanceHolder implements zzmr {
    public static final zzmr INSTANCE = new SharedInstanceHolder();
}
