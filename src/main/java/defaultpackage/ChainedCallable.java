/*
 * A Callable that runs one step before a delegate Callable: call first passes the stored request
 * to zzf on the object obtained from zzih.zza(owner), then returns the delegate's result.
 */
package defaultpackage;

import com.google.android.gms.internal.firebase_ml.zzih;
import com.google.android.gms.internal.firebase_ml.zzin;

import java.util.concurrent.Callable;

public final class ChainedCallable implements Callable {
    public final zzih owner;
    public final zzin request;
    public final Callable delegate;

    public ChainedCallable(zzih owner, zzin request, Callable callable) {
        this.owner = owner;
        this.request = request;
        this.delegate = callable;
    }

    @Override
    public final Object call() throws Exception {
        // If this throws, the delegate never runs.
        zzih.zza(this.owner).zzf(this.request);
        return this.delegate.call();
    }
}
