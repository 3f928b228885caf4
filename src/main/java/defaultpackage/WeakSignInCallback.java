/*
 * A sign-in callback that holds its zaak client only through a WeakReference. When zab delivers a
 * zaj response on a binder thread, it wraps the callback, client and response in a
 * SignInCallbackOperation and hands that to zaak.zad(client).zaa. If the client has been
 * collected, the response is dropped.
 */
package defaultpackage;

import android.support.annotation.BinderThread;

import com.google.android.gms.common.api.internal.zaak;
import com.google.android.gms.signin.internal.zac;
import com.google.android.gms.signin.internal.zaj;

import java.lang.ref.WeakReference;

public final class WeakSignInCallback extends zac {
    public final WeakReference<zaak> callbackRef;

    public WeakSignInCallback(zaak client) {
        this.callbackRef = new WeakReference<>(client);
    }

    @Override
    @BinderThread
    public final void zab(zaj response) {
        zaak client = this.callbackRef.get();
        if (client != null) {
            zaak.zad(client).zaa(new SignInCallbackOperation(this, client, client, response));
        }
    }
}
