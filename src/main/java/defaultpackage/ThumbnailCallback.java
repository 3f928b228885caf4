package defaultpackage;

/**
 * Per-item and final results of a gallery batch (load or delete). Implementers override the
 * per-item method under either of its names (onItemChecked or onItemResult) and the final one
 * (onFinished or onAllResults).
 */
public interface ThumbnailCallback<T> {

    default void onItemChecked(T item, boolean result) {
        onItemResult(item, result);
    }

    default void onItemResult(T item, boolean result) {
    }

    default void onDeleteResult(T item, boolean deleted) {
        onItemChecked(item, deleted);
    }

    default void onFinished(boolean notify) {
        onAllResults(notify);
    }

    default void onAllResults(boolean notify) {
    }
}
