/*
 * Declares one operation that supplies a map from string keys to arbitrary values.
 */
package defaultpackage;

import java.util.Map;

public interface MapProvider {
    Map<String, Object> getMap();
}
