package defaultpackage;

import java.util.List;

/** Supplies the filter list and keeps the selected filter. */
public interface FilterProvider {
    List<FilterItem> getFilters(int source);

    void selectFilter(int source, int id);
}
