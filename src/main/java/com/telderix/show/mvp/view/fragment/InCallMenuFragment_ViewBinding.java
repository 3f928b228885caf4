/*
 * Binds the RecyclerView with id incallMenuRv into InCallMenuFragment.mRecyclerView, and unbind
 * clears it again; a missing or wrongly typed view makes the constructor throw.
 */
package com.telderix.show.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.show.R;

public class InCallMenuFragment_ViewBinding implements Unbinder {
  public InCallMenuFragment target;

  @UiThread
  public InCallMenuFragment_ViewBinding(InCallMenuFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.incallMenuRv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InCallMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw the exception above.
    this.target = null;

    target.mRecyclerView = null;
  }
}
