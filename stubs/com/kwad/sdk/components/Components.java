// Stand-in for Kuaishou's SDK Components: a registry of the SDK's optional services (none registered here).
package com.kwad.sdk.components;

import java.util.HashMap;
import java.util.Map;

public class Components {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static <T> T get(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
