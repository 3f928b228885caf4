/*
 * Gservices-backed string flag whose zzd calls getString with mKey and zzbq cast to String.
 */
package defaultpackage;

import com.google.android.gms.common.config.GservicesValue;

public final class StringFlag extends GservicesValue {
    public StringFlag(String key, String value) {
        super(key, value);
    }

    @Override
    public final Object zzd(String key) {
        return ((GservicesValue.WwwWWWWw) null).getString(this.mKey, (String) this.zzbq);
    }
}
