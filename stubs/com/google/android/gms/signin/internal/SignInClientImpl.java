// Stand-in for Play Services' com.google.android.gms.signin.internal.SignInClientImpl: records its settings and never connects.
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.SignInOptions;

public class SignInClientImpl implements Api.Client {
    public final Context context;
    public final ClientSettings clientSettings;
    public final SignInOptions signInOptions;

    public SignInClientImpl(Context context, Looper looper, boolean requireClientSettings, ClientSettings clientSettings,
            SignInOptions signInOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        this.context = context;
        this.clientSettings = clientSettings;
        this.signInOptions = signInOptions;
    }

    @Override
    public boolean isConnected() {
        return false;
    }
}
