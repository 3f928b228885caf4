package defaultpackage;

/** Callbacks of a store page's views; each does nothing unless the page overrides it. */
public abstract class ViewCallback {
}
