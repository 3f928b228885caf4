// Stand-in for Play Services' com.google.android.gms.common.internal.Objects.
package com.google.android.gms.common.internal;

import java.util.Arrays;

public final class Objects {
    public static int hashCode(Object... objects) {
        return Arrays.hashCode(objects);
    }
}
