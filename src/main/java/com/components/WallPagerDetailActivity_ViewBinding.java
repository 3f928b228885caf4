/*
 * Binds views of a WallPagerDetailActivity layout to the activity's fields and routes three clicks
 * to its handlers, following the Butter Knife binding pattern. The constructor looks up each
 * required view in source, which fails with the given description if an id is missing. It keeps
 * the clicked views so unbind can detach their listeners. unbind clears the target fields and
 * listeners and may run only once.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class WallPagerDetailActivity_ViewBinding implements Unbinder {
  public WallPagerDetailActivity target;

  public View shareView;

  public View likeView;

  public View backView;

  @UiThread
  public WallPagerDetailActivity_ViewBinding(WallPagerDetailActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onShareClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a rapid
    // double tap reaches onShareClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onLikeClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeClick();
      }
    });
    target.ivLikeBottom = Utils.findRequiredViewAsType(source, R.id.iv_like_bottom, "field 'ivLikeBottom'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.setWallPaper = Utils.findRequiredViewAsType(source, R.id.set_wallpaper, "field 'setWallPaper'", TextView.class);
    // The back button is bound only to its handler and no activity field receives it, so backView
    // is the one reference kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WallPagerDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivShare = null;
    target.ivLike = null;
    target.ivLikeBottom = null;
    target.tvLike = null;
    target.ivDownload = null;
    target.tvDownload = null;
    target.setWallPaper = null;

    // Listeners are removed through the saved views because the target's fields were just nulled,
    // and the back view was never stored on the target.
    shareView.setOnClickListener(null);
    shareView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
