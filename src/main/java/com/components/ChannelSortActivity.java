package com.components;

import android.support.v4.app.Fragment;

import com.landelor.camera.mvp.view.fragment.ChannelTypeFragment;

/** The news channel screen: recently used channels and all the others. */
public class ChannelSortActivity extends FragmentHostActivity {

    @Override
    public Fragment createFragment() {
        return new ChannelTypeFragment();
    }
}
