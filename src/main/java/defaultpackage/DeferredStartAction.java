/*
 * Deferred action whose WwwWWWWw call invokes onStart on the delegate returned by
 * DeferredLifecycleHelper.zab for the stored helper. getState always returns 4.
 */
package defaultpackage;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class DeferredStartAction implements DeferredLifecycleHelper.WwwWWWWw {
    public final DeferredLifecycleHelper helper;

    public DeferredStartAction(DeferredLifecycleHelper helper) {
        this.helper = helper;
    }

    public final void WwwWWWWw(LifecycleDelegate lifecycleDelegate) {
        DeferredLifecycleHelper.zab(this.helper).onStart();
    }

    public final int getState() {
        return 4;
    }
}
