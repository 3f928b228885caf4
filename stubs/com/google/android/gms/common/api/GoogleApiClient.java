// Stand-in for Play Services' com.google.android.gms.common.api.GoogleApiClient: only its callback types.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }
}
