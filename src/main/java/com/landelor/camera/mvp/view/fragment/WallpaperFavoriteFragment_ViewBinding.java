/*
 * Looks up the favourites RecyclerView and the empty-state view in the source view and assigns
 * them to the fragment, then clears both in unbind. The fragment reference is nulled first in
 * unbind, so a second call throws.
 */
package com.landelor.camera.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class WallpaperFavoriteFragment_ViewBinding implements Unbinder {
  public WallpaperFavoriteFragment fragment;

  @UiThread
  public WallpaperFavoriteFragment_ViewBinding(WallpaperFavoriteFragment fragment, View source) {
    this.fragment = fragment;
    fragment.rvFavourite = Utils.findRequiredViewAsType(source, R.id.rv_favourite, "field 'rvFavourite'", RecyclerView.class);
    // No cast is needed here because the mEmptyView field is declared as a plain View.
    fragment.mEmptyView = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WallpaperFavoriteFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.rvFavourite = null;
    fragment.mEmptyView = null;
  }
}
