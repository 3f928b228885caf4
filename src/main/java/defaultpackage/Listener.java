package defaultpackage;

/**
 * Callback reporting that the work it was registered for has finished.
 */
public interface Listener {
    void onDone();
}
