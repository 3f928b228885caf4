/*
 * Allows a string only when it is absent from a set: the inherited names for isAllowed, or the
 * caller's set for isAllowedIn.
 */
package defaultpackage;

import java.util.HashMap;
import java.util.HashSet;

public class ContainsFilter extends FilterBase {
    public ContainsFilter(HashSet<String> set, HashMap<String, HashSet<String>> map) {
        super(set, map);
    }

    @Override
    public boolean isAllowed(String str) {
        return !this.names.contains(str);
    }

    @Override
    public boolean isAllowedIn(HashSet<String> hashSet, String str) {
        return !hashSet.contains(str);
    }
}
