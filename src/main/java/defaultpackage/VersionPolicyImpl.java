package defaultpackage;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class VersionPolicyImpl implements DynamiteModule.VersionPolicy {

    public VersionPolicyImpl() {
    }


    @Override
    public final DynamiteModule.VersionPolicy.zzb zza(Context context, String moduleId, DynamiteModule.VersionPolicy.zza versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.zzb result = new DynamiteModule.VersionPolicy.zzb();
        result.zziq = versions.getLocalVersion(context, moduleId);
        if (result.zziq != 0) {
            result.zzir = versions.zza(context, moduleId, false);
        } else {
            result.zzir = versions.zza(context, moduleId, true);
        }

        if (result.zziq == 0 && result.zzir == 0) {
            result.zzis = 0;
        } else if (result.zziq >= result.zzir) {
            result.zzis = -1;
        } else {
            result.zzis = 1;
        }

        return result;
    }
}
