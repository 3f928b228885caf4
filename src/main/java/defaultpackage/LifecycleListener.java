package defaultpackage;

import android.arch.lifecycle.LifecycleObserver;

/** Follows a LifecycleOwner's lifecycle through its annotated methods. */
public interface LifecycleListener extends LifecycleObserver {
}
