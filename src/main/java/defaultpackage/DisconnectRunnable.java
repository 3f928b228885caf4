package defaultpackage;

import com.google.android.gms.common.api.internal.GoogleApiManager;

public final class DisconnectRunnable implements Runnable {

    public final ClientManager manager;

    public DisconnectRunnable(ClientManager clientManager) {
        this.manager = clientManager;
    }

    @Override
    public final void run() {
        GoogleApiManager.zaa.zag(this.manager.apiKey).disconnect();
    }
}
