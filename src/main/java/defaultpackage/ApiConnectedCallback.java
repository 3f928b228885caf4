package defaultpackage;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.api.internal.zaaw;

import java.util.concurrent.atomic.AtomicReference;

public final class ApiConnectedCallback implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks {
    @Override
    public final void onConnected(Bundle input) {
        zaaw.zaa(this.owner, (GoogleApiClient) this.clientRef.get(), this.pendingResult, true);
    }

    @Override
    public final void onConnectionSuspended(int cause) {}

    public final zaaw owner;

    public final AtomicReference clientRef;

    public final StatusPendingResult pendingResult;

    public ApiConnectedCallback(zaaw owner, AtomicReference clientRef, StatusPendingResult pendingResult) {
        this.owner = owner;
        this.clientRef = clientRef;
        this.pendingResult = pendingResult;
    }
}
