package defaultpackage;

/** Told when a loaded picture is cleared from its view. */
public interface LoadListener {
    void onDrawableCleared();
}
