/*
 * Connects the report activity's views and click handlers using butterknife helpers. The
 * constructor runs the base binding first, then looks up each required view in source, fills the
 * activity's fields and attaches debouncing listeners. These forward to onSaveClick, onShareClick,
 * onBoyClick and onGirlClick. unbind reverses this by clearing the fields and listeners, then
 * calling the base unbind last.
 */
package com.components;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class FutureBabyReportActivity_ViewBinding extends BaseReportActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public FutureBabyReportActivity target;

  /**
   * Kept so unbind can detach listeners after the activity's own fields are cleared.
   */
  public View saveBtnView;
  public View shareBtnView;
  public View boyContainerView;
  public View girlContainerView;

  @UiThread
  public FutureBabyReportActivity_ViewBinding(FutureBabyReportActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredView throws if the id is absent from source, naming the field in the message.
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mContentView = Utils.findRequiredView(source, R.id.cl_content, "field 'mContentView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_baby, "field 'mTvTitle'", TextView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.iv_loading, "field 'mLoadingView'");
    target.bgBoy = Utils.findRequiredView(source, R.id.view_bg_boy, "field 'bgBoy'");
    target.bgGirl = Utils.findRequiredView(source, R.id.view_bg_girl, "field 'bgGirl'");
    View view;
    // The save and share buttons are both fields and click targets, so one lookup serves both, and
    // castView checks that each is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveBtn' and method 'onSaveClick'");
    target.mSaveBtn = Utils.castView(view, R.id.tv_save, "field 'mSaveBtn'", TextView.class);
    saveBtnView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mShareBtn' and method 'onShareClick'");
    target.mShareBtn = Utils.castView(view, R.id.tv_share, "field 'mShareBtn'", TextView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
    // The boy and girl containers are bound only for clicks and get no activity field.
    view = Utils.findRequiredView(source, R.id.container_boy, "method 'onBoyClick'");
    boyContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBoyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_girl, "method 'onGirlClick'");
    girlContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGirlClick();
      }
    });
  }

  @Override
  public void unbind() {
    FutureBabyReportActivity target = this.target;
    // A second unbind call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mContentView = null;
    target.mTvTitle = null;
    target.mLoadingView = null;
    target.bgBoy = null;
    target.bgGirl = null;
    target.mSaveBtn = null;
    target.mShareBtn = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    boyContainerView.setOnClickListener(null);
    boyContainerView = null;
    girlContainerView.setOnClickListener(null);
    girlContainerView = null;

    // Base bindings are released only after this class's own references are gone.
    super.unbind();
  }
}
