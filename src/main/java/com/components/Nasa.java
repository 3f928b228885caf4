package com.components;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/** Full-screen ad page: holds the ad's view; leaving it counts as the ad watched. */
public class Nasa extends Activity {

    public FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
        setResult(RESULT_OK);
    }
}
