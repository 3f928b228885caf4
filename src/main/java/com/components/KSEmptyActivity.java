package com.components;

import android.support.v4.app.Fragment;

/** Hosts the Kuaishou content page that a feed entry opens. */
public class KSEmptyActivity extends FragmentHostActivity {

    @Override
    public Fragment createFragment() {
        return new KSEmptyFragment();
    }
}
