package defaultpackage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * A page-switch ad (shown when the user enters or leaves a page), on VideoAdController; and the
 * listeners told when a package is installed or removed.
 */
public class SwitchConfig extends VideoAdController {
    public static final Map<Listener, BroadcastReceiver> receivers = new HashMap<>();

    // The host is the page that owns the ad when it is an AdRequestParams.
    public SwitchConfig(Object host, long flag, String pageKey, String adScene) {
        super(host instanceof AdRequestParams ? (AdRequestParams) host : null, flag, pageKey, adScene);
    }

    public boolean isReady(Activity activity) {
        return !AdFrequencyController.isGloballyDisabled() && canLoadAd(activity);
    }

    public boolean isAdReady() {
        return !isLoadResultNull();
    }

    public boolean show(Activity activity, DelayedTask task) {
        return showAdWithCallback(activity, task);
    }

    public boolean showAd(Activity activity, DelayedTask task) {
        return showAdWithCallback(activity, task);
    }

    public void destroy() {
        release();
    }

    public static synchronized void addListener(Context context, final Listener listener) {
        if (listener == null || receivers.containsKey(listener)) {
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Uri data = intent.getData();
                String packageName = data == null ? null : data.getSchemeSpecificPart();
                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                    listener.onAdded(packageName);
                } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                    listener.onRemoved(packageName);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        context.getApplicationContext().registerReceiver(receiver, filter);
        receivers.put(listener, receiver);
    }

    public static synchronized void removeListener(Context context, Listener listener) {
        BroadcastReceiver receiver = receivers.remove(listener);
        if (receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
        }
    }

    public interface Listener {
        void onAdded(String packageName);

        void onRemoved(String packageName);
    }
}
