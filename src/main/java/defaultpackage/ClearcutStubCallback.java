/*
 * Supplies an object of the Clearcut callback type in which every overridden callback throws
 * UnsupportedOperationException. It can fill a place where such a callback is required, but any
 * call made on it fails at once.
 */
package defaultpackage;

import com.google.android.gms.clearcut.zzc;
import com.google.android.gms.clearcut.zze;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.clearcut.zzm;

public class ClearcutStubCallback extends zzm {
    /**
     * The client argument is not kept; this delegates to the no-argument constructor, so both
     * constructors give the same empty object.
     */
    public ClearcutStubCallback(ClearcutLoggerClient client) {
        this();
    }

    public ClearcutStubCallback() {
    }

    /**
     * Each override is final, so a subclass cannot turn any of these rejections into a handled
     * callback.
     */
    @Override
    public final void zza(Status status, long l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zza(Status status, zze[] entries) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zza(Status status, zzc data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zza(DataHolder dataHolder) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzb(Status status, long l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzb(Status status, zzc data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzb(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzc(Status status) {
        throw new UnsupportedOperationException();
    }
}
