package defaultpackage;

/** A filter that can be applied to a picture and picked in the filter list. */
public interface FilterCallback {
    int getId();

    String getName();

    /** The filter's unpacked file, which the filter library reads. */
    String getFilePath();

    boolean isLocked();

    void setSelected(boolean selected);
}
