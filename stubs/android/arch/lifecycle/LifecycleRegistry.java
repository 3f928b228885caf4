// Stand-in for the architecture components' LifecycleRegistry: calls each observer's methods annotated with a Lifecycle.Event.
package android.arch.lifecycle;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    private final List<LifecycleObserver> mObservers = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner provider) {
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        mObservers.remove(observer);
    }

    public void handleLifecycleEvent(Event event) {
        for (LifecycleObserver observer : new ArrayList<>(mObservers)) {
            if (mObservers.contains(observer)) {
                dispatch(observer, event);
            }
        }
    }

    private static void dispatch(LifecycleObserver observer, Event event) {
        for (Method method : observer.getClass().getMethods()) {
            for (Annotation annotation : method.getAnnotations()) {
                Object value;
                try {
                    value = annotation.annotationType().getMethod("value").invoke(annotation);
                } catch (ReflectiveOperationException e) {
                    continue;
                }
                if (value == event || value == Event.ON_ANY) {
                    try {
                        method.invoke(observer);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("Failed to call observer method", e.getCause());
                    }
                }
            }
        }
    }
}
