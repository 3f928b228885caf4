// Stand-in for Play Services' com.google.android.gms.common.GooglePlayServicesRepairableException: Play Services
// are there but need the user to mend them; the status code tells how.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
    public final int connectionStatusCode;

    public GooglePlayServicesRepairableException(int connectionStatusCode) {
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
