package defaultpackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;

/** Builds a network monitor that tells its callback whenever the connection comes or goes. */
public class WxApiFactoryImpl implements WxApiFactory {

    @NonNull
    @Override
    public ResourceListenerHolder createApi(@NonNull Context context, @NonNull ResourceListenerHolder.Callback callback) {
        return new ConnectivityHolder(context.getApplicationContext(), callback);
    }

    /** Registered while alive; recycle() stops it. get() answers whether the device is online. */
    public static class ConnectivityHolder extends BroadcastReceiver implements ResourceListenerHolder {
        public final Context context;
        public final Callback callback;
        public boolean connected;
        public boolean registered;

        public ConnectivityHolder(Context context, Callback callback) {
            this.context = context;
            this.callback = callback;
            this.connected = isConnected();
            context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }

        public boolean isConnected() {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }

        @Override
        public void onReceive(Context c, Intent intent) {
            boolean was = connected;
            connected = isConnected();
            if (was != connected) {
                callback.onResult(connected);
            }
        }

        @NonNull
        @Override
        public Class getResourceClass() {
            return Boolean.class;
        }

        @NonNull
        @Override
        public Object get() {
            return connected;
        }

        @Override
        public int getSize() {
            return 0;
        }

        @Override
        public void recycle() {
            if (registered) {
                context.unregisterReceiver(this);
                registered = false;
            }
        }
    }
}
