/*
 * Abstract Runnable base that adds an isEnabled check for subclasses.
 */
package defaultpackage;

public abstract class AbstractRunnableTask implements Runnable {
    public boolean isEnabled() {
        throw null;
    }
}
