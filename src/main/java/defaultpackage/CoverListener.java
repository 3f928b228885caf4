package defaultpackage;

/** Told when the collage cover is shown or hidden. */
public interface CoverListener {

    void onCoverStateChanged(boolean visible);

    default void onCoverVisibilityChanged(boolean visible) {
        onCoverStateChanged(visible);
    }
}
