package com.components;

import android.support.v4.app.Fragment;

import com.landelor.camera.mvp.view.fragment.PictureListFragment;

/** The photo cleaning screen: the picture grid, told where it was opened from. */
public class ClearPictureActivity extends FragmentHostActivity {

    @Override
    public Fragment createFragment() {
        PictureListFragment fragment = new PictureListFragment();
        fragment.setArguments(PictureListFragment.newArguments(2, getIntent().getStringExtra("function_entrance")));
        return fragment;
    }
}
