// Stand-in for Play Services' com.google.android.gms.common.GoogleApiAvailabilityLight: the intent that would let
// the user mend a Play Services error; with no Play Services app here there is none to open.
package com.google.android.gms.common;

import android.content.Context;
import android.content.Intent;

public class GoogleApiAvailabilityLight {
    public Intent getErrorResolutionIntent(Context context, int errorCode, String trackingSource) {
        return null;
    }
}
