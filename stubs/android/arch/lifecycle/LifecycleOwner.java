// Stand-in for the architecture components' LifecycleOwner: something with a Lifecycle.
package android.arch.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
