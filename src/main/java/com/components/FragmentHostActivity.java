package com.components;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

/** A screen that shows one fragment over its whole content. */
public abstract class FragmentHostActivity extends FragmentActivity {

    private static final String STATE_CONTAINER_ID = "fragment_host_container_id";

    private int mContainerId;

    public abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        mContainerId = savedInstanceState != null && savedInstanceState.containsKey(STATE_CONTAINER_ID)
                ? savedInstanceState.getInt(STATE_CONTAINER_ID) : View.generateViewId();
        container.setId(mContainerId);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(container.getId(), createFragment()).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTAINER_ID, mContainerId);
    }
}
