// Stand-in for Kuaishou's SDK StringHelper: equality and short counts.
package com.kwad.sdk.utils;

import android.text.TextUtils;

public class StringHelper {

    public static boolean isEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static String formatCount(long count) {
        return StringUtil.formatCount(count);
    }
}
