package com.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import defaultpackage.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

public class Asw {

    public interface NetworkListener {
        void onNetworkChanged();
    }

    private static final Asw INSTANCE = new Asw();
    private final List<NetworkListener> listeners = new ArrayList<>();
    private boolean registered;

    public static Asw getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(NetworkListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        Context context = AppContextHolder.getContext();
        if (!registered && context != null) {
            registered = true;
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    List<NetworkListener> copy;
                    synchronized (Asw.this) {
                        copy = new ArrayList<>(listeners);
                    }
                    for (NetworkListener l : copy) {
                        l.onNetworkChanged();
                    }
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
