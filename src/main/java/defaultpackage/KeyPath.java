package defaultpackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A path of content names into an animation (such as "Layer", "Shape", "Fill"), "*" matching any one name. */
public class KeyPath {

    public final List<String> keys;
    public KeyPathElement resolvedElement;

    public KeyPath(String... keys) {
        this.keys = Arrays.asList(keys);
    }

    public KeyPath(KeyPath other) {
        this.keys = new ArrayList<>(other.keys);
        this.resolvedElement = other.resolvedElement;
    }

    public KeyPath addKey(String key) {
        KeyPath copy = new KeyPath(this);
        copy.keys.add(key);
        return copy;
    }

    public KeyPath resolve(KeyPathElement element) {
        KeyPath copy = new KeyPath(this);
        copy.resolvedElement = element;
        return copy;
    }

    public boolean matches(String key, int depth) {
        if (depth >= keys.size()) {
            return false;
        }
        String k = keys.get(depth);
        return k.equals(key) || k.equals("*");
    }

    public boolean fullyResolvesTo(String key, int depth) {
        return depth == keys.size() - 1 && matches(key, depth);
    }

    @Override
    public String toString() {
        return "KeyPath{keys=" + keys + "}";
    }
}
