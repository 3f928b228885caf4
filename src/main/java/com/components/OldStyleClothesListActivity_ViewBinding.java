package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

/**
 * Binds the list activity's recycler view field by id from the source view; unbind clears it and
 * may run only once.
 */
public class OldStyleClothesListActivity_ViewBinding implements Unbinder {
  public OldStyleClothesListActivity target;

  @UiThread
  public OldStyleClothesListActivity_ViewBinding(OldStyleClothesListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldStyleClothesListActivity target = this.target;
    // Throws on a second unbind because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
