/*
 * Binds CommonResultRetainFragment's image and container fields from its layout, and forwards
 * clicks on tv_open and iv_close to onBtnClick through debounced listeners. The two View fields
 * hold the clickable views so unbind can remove their listeners; neither has a matching field on
 * the fragment.
 */
package com.landelor.camera.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class CommonResultRetainFragment_ViewBinding implements Unbinder {
  public CommonResultRetainFragment fragment;

  public View tvOpenView;

  public View closeView;

  @UiThread
  public CommonResultRetainFragment_ViewBinding(CommonResultRetainFragment fragment, View view) {
    this.fragment = fragment;

    View view1;
    fragment.ivMaskOff = Utils.findRequiredViewAsType(view, R.id.iv_mask_off, "field 'ivMaskOff'", ImageView.class);
    // The container id comes from android.support.design.R, matching the fragment's @BindView; the
    // other ids come from the app's R.
    fragment.container = Utils.findRequiredViewAsType(view, android.support.design.R.id.container, "field 'container'", ConstraintLayout.class);
    view1 = Utils.findRequiredView(view, R.id.tv_open, "method 'onBtnClick'");
    tvOpenView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onBtnClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.iv_close, "method 'onBtnClick'");
    closeView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onBtnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonResultRetainFragment fragment = this.fragment;
    // Throws on a second call; otherwise the fragment reference is dropped before its fields and
    // the listeners are cleared.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.ivMaskOff = null;
    fragment.container = null;

    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
