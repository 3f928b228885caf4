/*
 * Wires a ScanningActivity's view fields and its back-button click to views found in an inflated
 * hierarchy, and later clears them. The constructor looks up each required view by id, casting
 * where a specific type is needed, and stores it straight onto the activity's fields. It then
 * attaches a click listener to the back button that forwards to onBackClick. unbind may run only
 * once: it nulls the activity fields, detaches the listener and drops both references, and a
 * second call throws.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class ScanningActivity_ViewBinding implements Unbinder {
    public ScanningActivity target;
    /**
     * Kept only so unbind can remove the click listener it was given.
     */
    public View backButton;

    @UiThread
    public ScanningActivity_ViewBinding(final ScanningActivity scanningActivity, View view) {
        this.target = scanningActivity;
        scanningActivity.mRingOuter = Utils.findRequiredView(view, R.id.iv_ring_outer, "field 'mRingOuter'");
        scanningActivity.mRingInner = Utils.findRequiredView(view, R.id.iv_ring_inner, "field 'mRingInner'");
        scanningActivity.mScanAnimView = Utils.findRequiredViewAsType(view, R.id.view_face_scan_you, "field 'mScanAnimView'", FaceScanAnimView.class);
        scanningActivity.mTvProgress = Utils.findRequiredViewAsType(view, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        scanningActivity.mDotAnimationTextView = Utils.findRequiredViewAsType(view, R.id.title_dot, "field 'mDotAnimationTextView'", DotAnimationTextView.class);
        scanningActivity.mProgressbar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressbar'", ProgressBar.class);
        scanningActivity.mTvUserTxt = Utils.findRequiredViewAsType(view, R.id.tv_user_txt, "field 'mTvUserTxt'", TextView.class);
        // The description names the method rather than a field because this view is looked up only
        // to attach the click handler; it appears in the error if the id is absent.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_back, "method 'onBackClick'");
        this.backButton = findRequiredView;
        // The debouncing listener drops rapid repeat clicks, so a double tap calls onBackClick
        // once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                scanningActivity.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanningActivity scanningActivity = this.target;
        // A null target means unbind already ran.
        if (scanningActivity != null) {
            this.target = null;
            scanningActivity.mRingOuter = null;
            scanningActivity.mRingInner = null;
            scanningActivity.mScanAnimView = null;
            scanningActivity.mTvProgress = null;
            scanningActivity.mDotAnimationTextView = null;
            scanningActivity.mProgressbar = null;
            scanningActivity.mTvUserTxt = null;
            this.backButton.setOnClickListener(null);
            this.backButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
