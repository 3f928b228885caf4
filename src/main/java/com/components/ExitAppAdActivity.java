package com.components;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The screen shown on leaving the app: a last page the user closes with a tap or back, which ends the app. */
public class ExitAppAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        TextView close = new TextView(this);
        close.setText(android.R.string.ok);
        close.setGravity(Gravity.CENTER);
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        close.setOnClickListener(v -> finish());
        setContentView(root);
    }
}
