/*
 * Binds EmotionEditActivity's views from the inflated layout: the freestyle container, the model
 * list, both tab labels, the loading view, the mask layout, the apply button and the ad container.
 * It also wires clicks to the activity's handlers. Both tabs go to onTabClick with the tapped
 * view, while apply and back go to argument-free handlers. The four clickable views are kept so
 * that unbind can remove their listeners. unbind then nulls every bound field and throws if called
 * again.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landelor.camera.widget.roundvideo.FreeStyleContainerView;
import com.camera.allentertain.R;

public class EmotionEditActivity_ViewBinding implements Unbinder {
  private EmotionEditActivity target;

  private View viewTab1;

  private View viewTab2;

  private View viewApply;

  private View viewBack;

  @UiThread
  public EmotionEditActivity_ViewBinding(final EmotionEditActivity target, View source) {
    this.target = target;

    View view;
    target.mFreeStyleLayout = Utils.findRequiredViewAsType(source, R.id.free_style_layout, "field 'mFreeStyleLayout'", FreeStyleContainerView.class);
    target.mRvModels = Utils.findRequiredViewAsType(source, R.id.rv_models, "field 'mRvModels'", RecyclerView.class);
    // The tab text views are both fields and click targets. onTabClick receives the clicked view
    // and can tell the tabs apart from it.
    view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'mTvTab1' and method 'onTabClick'");
    target.mTvTab1 = Utils.castView(view, R.id.tv_tab_1, "field 'mTvTab1'", TextView.class);
    viewTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'mTvTab2' and method 'onTabClick'");
    target.mTvTab2 = Utils.castView(view, R.id.tv_tab_2, "field 'mTvTab2'", TextView.class);
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingLayout.class);
    target.mLayoutMask = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'mLayoutMask'", ReportMaskLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_apply, "field 'mIvApply' and method 'onApplyImg'");
    target.mIvApply = Utils.castView(view, R.id.iv_apply, "field 'mIvApply'", ImageView.class);
    viewApply = view;
    // onApplyImg takes no arguments, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyImg();
      }
    });
    // The layout must supply a CardView under this id, or the typed lookup throws.
    target.mAdContainerView = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mAdContainerView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmotionEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated call fails at the check above instead of touching
    // fields that are already null.
    this.target = null;

    target.mFreeStyleLayout = null;
    target.mRvModels = null;
    target.mTvTab1 = null;
    target.mTvTab2 = null;
    target.mLoadingView = null;
    target.mLayoutMask = null;
    target.mIvApply = null;
    target.mAdContainerView = null;

    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
