// Stand-in for Play Services' com.google.android.gms.common.stats.ConnectionTracker: binds and unbinds services
// through the context; it keeps no statistics.
package com.google.android.gms.common.stats;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class ConnectionTracker {
    // Binds the service that the intent names; true when the binding was made.
    public boolean zza(Context context, String action, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }

    public void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
