// Stand-in for Play Services' com.google.android.gms.dynamic.LifecycleDelegate: what gets a host's lifecycle
// calls.
package com.google.android.gms.dynamic;

public interface LifecycleDelegate {
    void onStart();
}
