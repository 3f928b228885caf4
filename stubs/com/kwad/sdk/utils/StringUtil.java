// Stand-in for Kuaishou's SDK StringUtil: blank checks and short counts (1.2w for 12000).
package com.kwad.sdk.utils;

public class StringUtil {

    public static boolean isNullString(String s) {
        return s == null || s.trim().isEmpty() || "null".equalsIgnoreCase(s.trim());
    }

    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(java.util.Locale.US, "%.1fw", count / 10000.0);
    }
}
