package defaultpackage;

/**
 * Extends Resource and nests a Callback reporting a single boolean result.
 */
public interface ResourceListenerHolder extends Resource {
    public interface Callback {
        void onResult(boolean result);
    }
}
