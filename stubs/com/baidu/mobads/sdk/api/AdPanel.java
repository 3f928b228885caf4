// Stand-in helper for Baidu's ad SDK: the plain full-screen "Ad" screen its stand-ins show.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class AdPanel {

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    static void screen(Activity activity, Runnable onShown, final Runnable onClosed) {
        if (activity == null || activity.isFinishing()) {
            onShown.run();
            onClosed.run();
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView panel = new TextView(activity);
        panel.setText("Ad");
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(Color.LTGRAY);
        panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(panel);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        onShown.run();
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 1500);
    }
}
