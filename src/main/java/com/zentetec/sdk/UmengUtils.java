package com.zentetec.sdk;

import defaultpackage.Preferences;

/** Device id used for the analytics SDK: the app's own stored device id. */
public class UmengUtils {

    public static String getDeviceId() {
        return Preferences.getInstance().getDeviceId();
    }
}
