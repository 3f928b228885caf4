// Stand-in for the architecture components' LifecycleObserver: the marker for objects a Lifecycle notifies.
package android.arch.lifecycle;

public interface LifecycleObserver {
}
