// Stand-in for Kuaishou's SDK ToastUtils: the load-failure toasts.
package com.kwad.sdk.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showNetworkErrorToast(Context context) {
        Toast.makeText(context, "Network error", Toast.LENGTH_SHORT).show();
    }

    public static void showDataEmptyToast(Context context) {
        Toast.makeText(context, "No more content", Toast.LENGTH_SHORT).show();
    }

    public static void showLoadErrorToast(Context context) {
        Toast.makeText(context, "Loading failed", Toast.LENGTH_SHORT).show();
    }
}
