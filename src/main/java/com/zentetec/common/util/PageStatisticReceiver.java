package com.zentetec.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import defaultpackage.StringDecoder;
import defaultpackage.Base64Codec;

import java.util.ArrayList;
import java.util.List;

public class PageStatisticReceiver extends BroadcastReceiver {

    public static final String PAGE_SHOW_ACTION = Base64Codec.decode(StringDecoder.decode(""));

    public static final String STATUS_CHANGE_ACTION = Base64Codec.decode(StringDecoder.decode(""));
    public static final String EXTRA_KEY = Base64Codec.decode(StringDecoder.decode(""));
    public static final String EXTRA_VALUE_B = Base64Codec.decode(StringDecoder.decode(""));
    public static final String EXTRA_VALUE_A = Base64Codec.decode(StringDecoder.decode(""));
    public static final String EXTRA_VALUE_C = Base64Codec.decode(StringDecoder.decode(""));
    public static final String EXTRA_VALUE_D = Base64Codec.decode(StringDecoder.decode(""));
    public static final String EXTRA_VALUE_E = Base64Codec.decode(StringDecoder.decode(""));

    public static List<StatusListener> statusListeners = new ArrayList<>();
    public static List<PageShowListener> pageShowListeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (STATUS_CHANGE_ACTION.equals(action)) {
            String key = intent.getStringExtra(EXTRA_KEY);
            if (EXTRA_VALUE_A.equals(key)) {
                if (statusListeners != null && statusListeners.size() > 0) {
                    for (StatusListener listener : statusListeners) {
                        if (listener != null) {
                            listener.onStatusChange();
                        }
                    }
                }
            } else if (EXTRA_VALUE_B.equals(key) || EXTRA_VALUE_E.equals(key)) {
                if (statusListeners != null && statusListeners.size() > 0) {
                    for (StatusListener listener : statusListeners) {
                        if (listener != null) {
                            listener.onStatusChange();
                        }
                    }
                }
            } else if (EXTRA_VALUE_C.equals(key)) {
                 
            } else if (EXTRA_VALUE_D.equals(key)) {
                
            }
        } else if (PAGE_SHOW_ACTION.equals(action)) {
            for (PageShowListener listener : pageShowListeners) {
                if (listener != null) {
                    listener.onPageShow();
                }
            }
        }
    }

    public interface StatusListener {
        void onStatusChange();
    }

    public interface PageShowListener {
        void onPageShow();
    }
}
