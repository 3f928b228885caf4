/*
 * The ButterKnife binding for MainPageRetainKsFragment. It resolves the fragment's views from the
 * inflated layout into its fields. It also routes clicks on iv_quit and iv_close to onBtnClick.
 * unbind reverses this and may be called only once per binding.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class MainPageRetainKsFragment_ViewBinding implements Unbinder {
    public MainPageRetainKsFragment target;

    public View quitView;
    public View closeView;

    @UiThread
    public MainPageRetainKsFragment_ViewBinding(final MainPageRetainKsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_quit, "field 'mIvQuit' and method 'onBtnClick'");
        target.mIvQuit = Utils.castView(view, R.id.iv_quit, "field 'mIvQuit'", ImageView.class);
        quitView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so onBtnClick isn't called twice for
        // one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
        target.mAdContainerView = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mAdContainerView'", CardView.class);
        target.mConstrainMain = Utils.findRequiredViewAsType(source, R.id.constraint_main, "field 'mConstrainMain'", ConstraintLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
        target.mFlBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'mFlBg'", FrameLayout.class);
        // iv_close has no field in the fragment; the view is kept here only so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onBtnClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainPageRetainKsFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvQuit = null;
        target.mAdContainerView = null;
        target.mConstrainMain = null;
        target.mLoadingLayout = null;
        target.mFlBg = null;
        // Clearing the listeners drops the anonymous classes' references to the fragment, so the
        // views don't keep it alive.
        quitView.setOnClickListener(null);
        quitView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
