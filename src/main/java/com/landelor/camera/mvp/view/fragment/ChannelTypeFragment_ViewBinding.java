/*
 * Binds ChannelTypeFragment's history label and two RecyclerViews from its layout, throwing if any
 * of the three ids is missing or has the wrong type, and nulls them again on unbind. No click
 * listeners are attached, so unbind only clears fields.
 */
package com.landelor.camera.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class ChannelTypeFragment_ViewBinding implements Unbinder {
  public ChannelTypeFragment fragment;

  @UiThread
  public ChannelTypeFragment_ViewBinding(ChannelTypeFragment fragment, View view) {
    this.fragment = fragment;

    fragment.mTvUsedHistory = Utils.findRequiredViewAsType(view, R.id.tv_used_history, "field 'mTvUsedHistory'", TextView.class);
    fragment.mRecyclerHistory = Utils.findRequiredViewAsType(view, R.id.recycler_history, "field 'mRecyclerHistory'", RecyclerView.class);
    fragment.mRecyclerMore = Utils.findRequiredViewAsType(view, R.id.recycler_more, "field 'mRecyclerMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelTypeFragment fragment = this.fragment;
    // A null fragment means unbind already ran; a second call throws rather than repeating the
    // clear.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.mTvUsedHistory = null;
    fragment.mRecyclerHistory = null;
    fragment.mRecyclerMore = null;
  }
}
