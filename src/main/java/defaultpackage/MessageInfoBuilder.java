/*
 * Builds message info by casting the object to zzfy and calling zza with zzfy.zzg.zzxa and two
 * nulls.
 */
package defaultpackage;

import com.google.android.gms.internal.vision.zzfy;

public final class MessageInfoBuilder implements MessageInfoFactory {
    @Override // defaultpackage.MessageInfoFactory
    public final Object buildMessageInfo(Object obj) {
        return ((zzfy) obj).zza(zzfy.zzg.zzxa, null, null);
    }
}
