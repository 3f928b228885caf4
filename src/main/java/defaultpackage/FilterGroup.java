package defaultpackage;

import java.util.ArrayList;
import java.util.List;

/** Filters drawn one after the other as an overlay on the camera surface. */
public class FilterGroup {
    public final List<Object> filters = new ArrayList<>();
}
