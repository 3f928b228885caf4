/*
 * Wraps a ProxyRequest as an API call on the given client; when run against the connected service,
 * it hands the stored request to the service together with a ProxyCallback built from this
 * operation.
 */
package defaultpackage;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.auth.zzan;
import com.google.android.gms.internal.auth.zzar;

public final class ProxyRequestOperation extends ProxyApiMethod {

    public final ProxyRequest request;

    public ProxyRequestOperation(zzar proxyApi, GoogleApiClient client, ProxyRequest request) {
        super(client);
        this.request = request;
    }

    @Override
    public final void execute(Context context, zzan service) throws RemoteException {
        service.zza(new ProxyCallback(this), request);
    }
}
