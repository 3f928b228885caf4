// Stand-in for Play Services' com.google.android.gms.common.util.VisibleForTesting annotation.
package com.google.android.gms.common.util;

public @interface VisibleForTesting {
}
