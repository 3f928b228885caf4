// Stand-in for Play Services' com.google.android.gms.dynamite.DynamiteModule: only the version policy types that
// the app's policy implements; no module is loaded.
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {
    // Chooses which version of a module to load.
    public interface VersionPolicy {
        // The versions of a module that can be had.
        interface zza {
            int getLocalVersion(Context context, String moduleId);

            // The other version, the one outside the app.
            int zza(Context context, String moduleId, boolean force) throws LoadingException;
        }

        // The choice: the local version (zziq), the other one (zzir) and which to load (zzis: -1 local, 1 the
        // other, 0 none).
        class zzb {
            public int zziq;
            public int zzir;
            public int zzis;
        }

        zzb zza(Context context, String moduleId, zza versions) throws LoadingException;
    }

    public static class LoadingException extends Exception {
    }
}
