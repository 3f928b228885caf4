// Stand-in for Play Services' com.google.android.gms.common.GooglePlayServicesNotAvailableException: Play Services
// are not on this device; errorCode tells why.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
    public final int errorCode;

    public GooglePlayServicesNotAvailableException(int errorCode) {
        this.errorCode = errorCode;
    }
}
