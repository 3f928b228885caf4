/*
 * Finds the fragment's views, stores them in its fields and wires the clear, select-all and back
 * views to its handler methods through debouncing click listeners. unbind reverses all of this,
 * and the binding can be used only once.
 */
package com.landelor.camera.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class PictureListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public PictureListFragment target;

  public View clearView;

  public View selectAllView;

  public View backView;

  @UiThread
  public PictureListFragment_ViewBinding(final PictureListFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks the id, and the string names the field in that
    // error.
    target.mVStatus = Utils.findRequiredView(source, R.id.v_status, "field 'mVStatus'");
    target.mRvPictures = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'mRvPictures'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClearClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    // The clicked views are kept so that unbind can detach their listeners.
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_selected, "field 'mTvAllSelect' and method 'onSelectAllClicked'");
    target.mTvAllSelect = Utils.castView(view, R.id.tv_all_selected, "field 'mTvAllSelect'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectAllClicked();
      }
    });
    // The back view gets a click handler but no fragment field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call throws.
    this.target = null;

    target.mVStatus = null;
    target.mRvPictures = null;
    target.mIvClear = null;
    target.mTvAllSelect = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the click
    // handlers.
    clearView.setOnClickListener(null);
    clearView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
