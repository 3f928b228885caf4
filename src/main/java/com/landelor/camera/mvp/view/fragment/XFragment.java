/*
 * Base fragment that holds show and initialised flags and two helper references, and offers hook
 * methods that do nothing or return a neutral value by default: both long-click handlers return
 * false, createAdapter returns null and getDefaultPosition returns 0.
 */
package com.landelor.camera.mvp.view.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.landelor.camera.image.model.ThumbnailBean;
import com.landelor.camera.mvp.gallery.ListGridAdapter;
import com.zentetec.common.app.BaseFragment;

import defaultpackage.DataHelper;
import defaultpackage.SecondaryHelper;

public class XFragment extends BaseFragment {
    public boolean showFlag = false;

    public boolean initialized = false;

    public SecondaryHelper secondaryHelper;

    public DataHelper dataHelper;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setShowFlag(boolean flag) {
        // Only stores the flag; callers set it from outside before the fragment needs it.
        showFlag = flag;
    }

    public void onAttachedView(View view) {
    }

    public boolean onViewLongClick(View view) {
        return false;
    }

    public boolean onViewLongClick(int position, KeyEvent event) {
        return false;
    }

    public void onViewReady(View view) {
    }

    public void onRootViewCreated(View view) {
    }

    public void onThumbnailSelected(ThumbnailBean thumbnail, int position) {
    }

    public ListGridAdapter createAdapter() {
        return null;
    }

    public int getDefaultPosition() {
        return 0;
    }

    public void onRetry() {
    }

    public void onRefresh() {
    }

    public void onFirstLoad() {
    }

    /**
     * The body is empty and the superclass handler is not called, so a subclass that needs
     * activity results must override this method.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
