package defaultpackage;

/** Tells whether a pooled object is used after it went back to its pool. */
public abstract class RecycleVerifier {

    public static RecycleVerifier newInstance() {
        return new DefaultVerifier();
    }

    public abstract void throwIfRecycled();

    public abstract void setRecycled(boolean recycled);

    public static class DefaultVerifier extends RecycleVerifier {
        public volatile boolean recycled;

        @Override
        public void throwIfRecycled() {
            if (recycled) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        public void setRecycled(boolean recycled) {
            this.recycled = recycled;
        }
    }
}
