package defaultpackage;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.stats.ConnectionTracker;

/** What every ServiceBinding of one app shares: the context, the tracker that binds, the lock, the handler that times a bind out, and how long a bind may take. */
public final class ClientSupervisor {
    public Context context;
    public ConnectionTracker connectionTracker;
    public final Object connectionLock = new Object();
    public Handler handler;
    public long bindTimeout;

    public static Context getContext(ClientSupervisor supervisor) {
        return supervisor.context;
    }

    public static ConnectionTracker getConnectionTracker(ClientSupervisor supervisor) {
        return supervisor.connectionTracker;
    }

    public static Object getConnectionLock(ClientSupervisor supervisor) {
        return supervisor.connectionLock;
    }

    public static Handler getHandler(ClientSupervisor supervisor) {
        return supervisor.handler;
    }

    public static long getBindTimeout(ClientSupervisor supervisor) {
        return supervisor.bindTimeout;
    }
}
