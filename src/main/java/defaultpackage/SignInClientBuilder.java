/*
 * Builds the Google sign-in client that the Api framework asks for. It uses SignInOptions.DEFAULT
 * when no options object is given and otherwise casts the supplied object.
 */
package defaultpackage;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.internal.SignInClientImpl;

public final class SignInClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings,
                                    Object signInOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        SignInOptions signInOptions1;
        if (signInOptions == null) {
            signInOptions1 = SignInOptions.DEFAULT;
        } else {
            // A non-null options object must be a SignInOptions, or this cast throws
            // ClassCastException.
            signInOptions1 = (SignInOptions) signInOptions;
        }

        // The third argument is always true. The context, looper, settings and both callbacks are
        // passed through unchanged.
        return new SignInClientImpl(
                context,
                looper,
                true,
                clientSettings,
                signInOptions1,
                connectionCallbacks,
                onConnectionFailedListener);
    }
}
