package defaultpackage;

/** A filter that can be applied to a picture and picked in the filter list. */
public interface FilterCallback {
    int getId();

    String getName();

    boolean isLocked();

    void setSelected(boolean selected);
}
