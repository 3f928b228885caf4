// Stand-in for Kuaishou's SDK ListUtils.
package com.kwad.sdk.utils;

import java.util.List;

public class ListUtils {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
