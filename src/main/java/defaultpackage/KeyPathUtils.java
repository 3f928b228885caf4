package defaultpackage;

import java.util.List;

/** Key path matching for contents that are themselves key path ends. */
public class KeyPathUtils {

    /** Adds the content to the results when the key path ends at its name at this depth. */
    public static <C extends Content & KeyPathElement> void resolve(KeyPath keyPath, int depth, List<KeyPath> accumulator,
                                                                   KeyPath currentPartialKeyPath, C content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()).resolve(content));
        }
    }
}
