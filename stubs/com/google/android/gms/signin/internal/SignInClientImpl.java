// Stand-in for Play Services' com.google.android.gms.signin.internal.SignInClientImpl: sign-in is not rebuilt; the client records its options and never connects.
package com.google.android.gms.signin.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.SignInOptions;

public class SignInClientImpl implements Api.Client {
    public final SignInOptions signInOptions;

    public SignInClientImpl(Context context, Looper looper, boolean requireClientSettings, ClientSettings clientSettings,
            SignInOptions signInOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        this.signInOptions = signInOptions;
    }
}
