/*
 * Annotation for methods that carries one Lifecycle.Event. It is retained at runtime, so the value
 * can be read by reflection.
 */
package defaultpackage;

import android.arch.lifecycle.Lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.METHOD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface LifecycleEventHandler {
    Lifecycle.Event value();
}
