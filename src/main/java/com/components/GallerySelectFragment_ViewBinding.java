/*
 * Looks up the fragment's five view fields from a root view and routes clicks on the
 * request-permission view to onRequestPermissionClick through a debouncing listener. unbind nulls
 * those fields and removes the listener. A second unbind call throws IllegalStateException because
 * target is already null by then.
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

public class GallerySelectFragment_ViewBinding implements Unbinder {
  public GallerySelectFragment target;

  /**
   * Keeps its own reference to the clickable view so that unbind can detach the listener after the
   * fragment's field has been cleared.
   */
  public View requestPermissionView;

  @UiThread
  public GallerySelectFragment_ViewBinding(final GallerySelectFragment target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the error that findRequiredView raises when the id is
    // missing from the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingView'");
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyView'");
    target.mNoPermissionView = Utils.findRequiredView(source, R.id.tv_no_permission, "field 'mNoPermissionView'");
    // One lookup serves both the field and the click binding, which is why the message names both
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_request_permission, "field 'mRequestPermissionView' and method 'onRequestPermissionClick'");
    target.mRequestPermissionView = view;
    requestPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestPermissionClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GallerySelectFragment target = this.target;
    // Guards against a repeated unbind call. target is cleared right after this check, so a second
    // call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLoadingView = null;
    target.mEmptyView = null;
    target.mNoPermissionView = null;
    target.mRequestPermissionView = null;

    requestPermissionView.setOnClickListener(null);
    requestPermissionView = null;
  }
}
