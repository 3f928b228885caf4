// Stand-in for Play Services' com.google.android.gms.common.internal.GmsClientSupervisor: only zza, the service
// that a binding binds (its action, package and bind flags).
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.Intent;

public abstract class GmsClientSupervisor {
    public static final class zza {
        public String action;
        public String packageName;
        public int bindFlags;

        // The intent that binds the service.
        public final Intent zzb(Context context) {
            return new Intent(action).setPackage(packageName);
        }

        // The flags to bind with.
        public final int zzq() {
            return bindFlags;
        }
    }
}
