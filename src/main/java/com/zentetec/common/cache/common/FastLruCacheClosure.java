/*
 * LinkedHashMap in insertion order that drops its oldest entry whenever a put leaves size above
 * maxSize.
 */
package com.zentetec.common.cache.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class FastLruCacheClosure extends LinkedHashMap<Object, Object> {
    public int maxSize; //最大size即maxsize
    @Override
    public boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
