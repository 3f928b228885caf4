/*
 * Binds the holder's two views on construction and clears them in unbind. The target is nulled
 * first, so a second unbind throws IllegalStateException.
 */
package com.landelor.camera.mvp.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.camera.allentertain.R;
import com.zentetec.common.ui.widget.image.RoundImageView;

public class WallPaperListAdapter$WallViewHolder_ViewBinding implements Unbinder {
  public WallPaperListAdapter$WallViewHolder target;

  @UiThread
  public WallPaperListAdapter$WallViewHolder_ViewBinding(WallPaperListAdapter$WallViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item view or the view is not of the given
    // type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", RoundImageView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WallPaperListAdapter$WallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivSelected = null;
  }
}
