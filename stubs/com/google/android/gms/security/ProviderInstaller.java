// Stand-in for Play Services' com.google.android.gms.security.ProviderInstaller: installing Play Services' security
// provider fails as on a device without Play Services (error 1, the services missing).
package com.google.android.gms.security;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class ProviderInstaller {
    public interface ProviderInstallListener {
        void onProviderInstalled();

        void onProviderInstallFailed(int errorCode, Intent recoveryIntent);
    }

    public static void installIfNeeded(Context context) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        throw new GooglePlayServicesNotAvailableException(1);
    }

    // The availability checker that gives the error's resolution intent.
    public static GoogleApiAvailabilityLight zzal() {
        return new GoogleApiAvailabilityLight();
    }
}
