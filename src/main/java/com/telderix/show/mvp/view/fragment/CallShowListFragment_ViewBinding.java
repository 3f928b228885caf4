/*
 * Connects the fragment's view fields and click handlers to views in an inflated layout, and
 * undoes that connection. The constructor looks up each required view by id, assigns it to the
 * target, and keeps the two clickable views so unbind can detach their listeners. Clicks on
 * rl_more and layout_upload call onMoreTabClick and onUploadBtnClick. unbind nulls the fragment's
 * view fields, so fragment code that reads them afterwards sees null.
 */
package com.telderix.show.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.show.R;
import com.components.CallRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CallShowListFragment_ViewBinding implements Unbinder {
  public CallShowListFragment target;

  public View rlMoreView;

  public View uploadView;

  @UiThread
  public CallShowListFragment_ViewBinding(final CallShowListFragment target, View source) {
    this.target = target;

    View view;
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onMoreTabClick'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    // The debouncing listener from ButterKnife ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreTabClick();
      }
    });
    target.rvReview = Utils.findRequiredViewAsType(source, R.id.rv_review, "field 'rvReview'", CallRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredView(source, R.id.layout_empty, "field 'mEmptyLayout'");
    view = Utils.findRequiredView(source, R.id.layout_upload, "method 'onUploadBtnClick'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CallShowListFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTab = null;
    target.rlMore = null;
    target.rvReview = null;
    target.refreshLayout = null;
    target.mEmptyLayout = null;

    // Listeners are detached so the removed views keep no reference to the fragment.
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;

    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
