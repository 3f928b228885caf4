// Stand-in helper for ByteDance's ad SDK: the plain "Ad" panel and full-screen ad screen its stand-ins show.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

final class AdPanel {

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    static View view(Context context, final Runnable onShown) {
        FrameLayout panel = new FrameLayout(context) {
            boolean shown;

            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                if (!shown && onShown != null) {
                    shown = true;
                    onShown.run();
                }
            }
        };
        panel.setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        panel.addView(label, new FrameLayout.LayoutParams(-1, -1));
        return panel;
    }

    static void screen(Activity activity, Runnable onShown, final Runnable onClosed) {
        if (activity == null || activity.isFinishing()) {
            onShown.run();
            onClosed.run();
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View panel = view(activity, null);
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
