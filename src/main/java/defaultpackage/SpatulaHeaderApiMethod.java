/*
 * Base for auth-proxy API calls on AuthProxy.API with a given GoogleApiClient. doExecute casts the
 * connected client to zzak and passes its context and its service, cast to zzan, to the subclass's
 * onExecute. createFailedResult wraps a failure Status in a zzax, returned as a
 * SpatulaHeaderResult.
 */
package defaultpackage;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.AuthProxy;
import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.auth.zzak;
import com.google.android.gms.internal.auth.zzan;
import com.google.android.gms.internal.auth.zzax;

public abstract class SpatulaHeaderApiMethod extends BaseImplementation.ApiMethodImpl {
    public SpatulaHeaderApiMethod(GoogleApiClient paramGoogleApiClient) {
        super(AuthProxy.API, paramGoogleApiClient);
    }

    public static ProxyApi.SpatulaHeaderResult createFailedResultImpl(Status paramStatus) {
        return new zzax(paramStatus);
    }

    @Override
    public Result createFailedResult(Status paramStatus) {
        return createFailedResultImpl(paramStatus);
    }

    @Override
    public void doExecute(Api.AnyClient client) throws RemoteException {
        // The cast throws ClassCastException if the client passed in is not a zzak.
        zzak proxyClient = (zzak) client;
        onExecute(proxyClient.getContext(), (zzan) proxyClient.getService());
    }

    /**
     * Any RemoteException thrown here leaves doExecute unchanged.
     */
    public abstract void onExecute(Context paramContext, zzan service) throws RemoteException;
}
