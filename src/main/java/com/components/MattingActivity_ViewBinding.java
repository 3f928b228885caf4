/*
 * Connects MattingActivity to its layout: the constructor looks up the grid and the six clickable
 * views, stores them, and routes their clicks to onBackClick or onTypeClick, and unbind later
 * detaches all of it. It must be built after the layout is inflated, and unbind may run only once
 * per binding.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class MattingActivity_ViewBinding implements Unbinder {
    public MattingActivity target;
    public View ivBackView;
    public View tvRecommendView;
    public View tvCarView;
    public View tvFamousView;
    public View tvNatureView;
    public View tvSpecialView;

    @UiThread
    public MattingActivity_ViewBinding(final MattingActivity target, View source) {
        this.target = target;

        // findRequiredView and findRequiredViewAsType throw when the id is missing from source, so
        // the layout must contain all seven ids.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        this.ivBackView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a rapid double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onBackClick();
            }
        });
        // All five tab views share onTypeClick, which tells them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.tv_recommend, "method 'onTypeClick'");
        this.tvRecommendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onTypeClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car, "method 'onTypeClick'");
        this.tvCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onTypeClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_famous, "method 'onTypeClick'");
        this.tvFamousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onTypeClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nature, "method 'onTypeClick'");
        this.tvNatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onTypeClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_special, "method 'onTypeClick'");
        this.tvSpecialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onTypeClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind call throw; each stored view then loses its
        // listener so it no longer references the activity.
        MattingActivity target = this.target;
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRecyclerView = null;

            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            this.tvRecommendView.setOnClickListener(null);
            this.tvRecommendView = null;
            this.tvCarView.setOnClickListener(null);
            this.tvCarView = null;
            this.tvFamousView.setOnClickListener(null);
            this.tvFamousView = null;
            this.tvNatureView.setOnClickListener(null);
            this.tvNatureView = null;
            this.tvSpecialView.setOnClickListener(null);
            this.tvSpecialView = null;
        }
    }
}
