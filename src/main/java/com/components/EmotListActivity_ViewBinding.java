/*
 * Binds EmotListActivity's recycler view, loading view and tab buttons from the inflated layout,
 * and sends clicks on the back button and on both tabs to its click method. The constructor fills
 * the target's fields and keeps each clicked view so that unbind can detach its listener. unbind
 * clears all of this and works only once.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class EmotListActivity_ViewBinding implements Unbinder {
  private EmotListActivity target;

  private View viewBack;

  private View viewDynamic;

  private View viewStatic;

  @UiThread
  public EmotListActivity_ViewBinding(final EmotListActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is missing from the layout or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_dynamic, "field 'mRbDynamic' and method 'click'");
    target.mRbDynamic = Utils.castView(view, R.id.tv_dynamic, "field 'mRbDynamic'", RadioButton.class);
    viewDynamic = view;
    // The debouncing listener ignores clicks that follow one another too quickly, so a double tap
    // does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_static, "field 'mRbStatic' and method 'click'");
    target.mRbStatic = Utils.castView(view, R.id.tv_static, "field 'mRbStatic'", RadioButton.class);
    viewStatic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmotListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRbDynamic = null;
    target.mRbStatic = null;
    target.mLoadingView = null;

    viewDynamic.setOnClickListener(null);
    viewDynamic = null;
    viewStatic.setOnClickListener(null);
    viewStatic = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
