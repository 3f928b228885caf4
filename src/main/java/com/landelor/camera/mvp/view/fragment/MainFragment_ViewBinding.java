/*
 * Binds three views from a MainFragment layout into its fields: the recycler view, the scroll tip
 * layout as a plain View, and the scroll-up image. unbind nulls those fields and throws if called
 * twice, since it clears its own target reference first.
 */
package com.landelor.camera.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class MainFragment_ViewBinding implements Unbinder {
  public MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Each lookup fails if recycler_view, tip_layout or iv_scroll_up is missing or, for the typed
    // ones, has the wrong class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mScrollTipLayout = Utils.findRequiredView(source, R.id.tip_layout, "field 'mScrollTipLayout'");
    target.mIvScrollUp = Utils.findRequiredViewAsType(source, R.id.iv_scroll_up, "field 'mIvScrollUp'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mScrollTipLayout = null;
    target.mIvScrollUp = null;
  }
}
