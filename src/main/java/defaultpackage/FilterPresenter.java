package defaultpackage;

/** Gets a filter ready and applies it. */
public interface FilterPresenter {
    void prepareFilter(FilterItem item);
}
