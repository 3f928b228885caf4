package com.ui;

import android.app.Activity;

import defaultpackage.Tracker;

/** The activity that stands in for a caller with no activity: the one the app shows now. */
public class ProxyActivity {

    public static Activity getInstance() {
        Tracker tracker = Tracker.getInstance();
        Activity activity = tracker.startedRef == null ? null : tracker.startedRef.get();
        if (activity == null && tracker.lastRef != null) {
            activity = tracker.lastRef.get();
        }
        return activity;
    }
}
