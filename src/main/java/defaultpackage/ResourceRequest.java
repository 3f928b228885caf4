package defaultpackage;

/** A request for a resource: the source is opened by loadResource and released by onRelease. */
public abstract class ResourceRequest<T> {

    public boolean cacheable = true;
    public Object source;
    public int size;
    public boolean prepared;

    public void onPrepare() {
        prepared = true;
    }

    public void onSizeChange(int size) {
        this.size = size;
    }

    public abstract void loadResource();

    public abstract void onRelease();
}
