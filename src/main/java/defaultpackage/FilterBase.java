package defaultpackage;

import java.util.HashMap;
import java.util.HashSet;

/** A string filter over a set of names, with named sets for context-specific checks. */
public abstract class FilterBase {
    public final HashSet<String> names;
    public final HashMap<String, HashSet<String>> map;

    public FilterBase(HashSet<String> names, HashMap<String, HashSet<String>> map) {
        this.names = names;
        this.map = map;
    }

    public abstract boolean isAllowed(String str);

    public abstract boolean isAllowedIn(HashSet<String> set, String str);

    public boolean isAllowed(String key, String str) {
        HashSet<String> set = map == null ? null : map.get(key);
        return set == null ? isAllowed(str) : isAllowedIn(set, str);
    }
}
