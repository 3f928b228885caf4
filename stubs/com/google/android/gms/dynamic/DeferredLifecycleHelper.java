// Stand-in for Play Services' com.google.android.gms.dynamic.DeferredLifecycleHelper: holds the delegate that
// lifecycle calls go to (zab hands it out), and the type of a call kept until there is one (WwwWWWWw).
package com.google.android.gms.dynamic;

public abstract class DeferredLifecycleHelper<T extends LifecycleDelegate> {
    // A lifecycle call to run on the delegate, and the state that it brings the delegate to.
    public interface WwwWWWWw {
        void WwwWWWWw(LifecycleDelegate delegate);

        int getState();
    }

    public T delegate;

    // The helper's delegate.
    public static LifecycleDelegate zab(DeferredLifecycleHelper helper) {
        return helper.delegate;
    }
}
