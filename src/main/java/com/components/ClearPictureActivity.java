package com.components;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.camera.allentertain.R;
import com.landelor.camera.mvp.view.fragment.PictureListFragment;

import defaultpackage.PageNavigator;

/**
 * The photo cleaning screen, told where it was opened from: a page naming the three kinds of
 * photos, each opening its picture page, which comes back here once everything on it is cleaned.
 */
public class ClearPictureActivity extends FragmentHostActivity {

    @Override
    public Fragment createFragment() {
        return new PictureTypesFragment();
    }

    /** Its entries open PictureListFragment's page types 0 (similar), 1 (duplicate) and 2 (small). */
    public static class PictureTypesFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = inflater.inflate(R.layout.fragment_picture_types, container, false);
            int[] entries = {R.id.tv_similar_pictures, R.id.tv_duplicate_pictures, R.id.tv_small_pictures};
            for (int i = 0; i < entries.length; i++) {
                final int type = i;
                root.findViewById(entries[i]).setOnClickListener(v -> PageNavigator.of(getView()).navigate(R.id.action_to_pictures,
                        PictureListFragment.newArguments(type, getActivity().getIntent().getStringExtra("function_entrance"))));
            }
            return root;
        }
    }
}
