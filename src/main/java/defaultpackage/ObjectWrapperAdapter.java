/*
 * Declares conversions between plain objects, wrapped values and maps, along with a support check
 * and a comparison of two arguments adapted by the same adapter.
 */
package defaultpackage;

import java.util.Map;

public interface ObjectWrapperAdapter {
    Object lookupObjectWrapper(Object fallback);

    ValueMap<?, ?> wrapValue(final Object obj);

    Object unwrapValue(Object model);

    Object wrapAsObject(Object first, Object second);

    boolean isSupported(Object model);

    Map<?, ?> asMap(Object valueMap);

    int compareValues(int argNum, Object firstArgAdaptedBySameAdapter, Object secondArgAdaptedBySameAdapter);

    Map<?, ?> asReadOnlyMap(Object valueMap);
}
