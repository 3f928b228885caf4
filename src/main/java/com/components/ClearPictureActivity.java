package com.components;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.landelor.camera.mvp.view.fragment.PictureListFragment;

/** The photo cleaning screen: the picture grid, told where it was opened from. */
public class ClearPictureActivity extends FragmentHostActivity {

    @Override
    public Fragment createFragment() {
        PictureListFragment fragment = new PictureListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type_key", 2);
        bundle.putString("function_entrance", getIntent().getStringExtra("function_entrance"));
        fragment.setArguments(bundle);
        return fragment;
    }
}
