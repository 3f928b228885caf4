/*
 * Keeps only a weak reference to a zaaw client, so holding this object does not keep the client
 * alive; zas forwards the client to zaaw.zaa only while it still exists.
 */
package defaultpackage;

import com.google.android.gms.common.api.internal.zaaw;
import com.google.android.gms.common.api.internal.zabr;

import java.lang.ref.WeakReference;

public final class ApiClientRef extends zabr {

    public WeakReference<zaaw> apiClientRef;

    public ApiClientRef(zaaw client) {
        this.apiClientRef = new WeakReference<>(client);
    }

    @Override
    public final void zas() {
        zaaw client = this.apiClientRef.get();
        if (client == null) {
            return;
        }
        zaaw.zaa(client);
    }
}
