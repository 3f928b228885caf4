/*
 * Binds the fragment's views by id from a source view and routes clicks on three of them to the
 * fragment's onBtnClick, then undoes all of it in unbind. The constructor keeps each clickable
 * view in a field so unbind can detach its listener later. unbind may run only once after
 * construction, because a second call finds the fragment reference cleared and throws.
 */
package com.landelor.camera.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WallPaperFunctionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null at the start of unbind, so a null value marks the bindings as already
   * released.
   */
  public WallPaperFunctionFragment fragment;

  public View setView;

  public View saveView;

  public View containerParentView;

  @UiThread
  public WallPaperFunctionFragment_ViewBinding(final WallPaperFunctionFragment fragment,
      View source) {
    this.fragment = fragment;
    fragment.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    View view;
    // A single lookup of tv_set serves both the mSetView field and the click listener;
    // findRequiredView throws if the id is not found in source.
    view = Utils.findRequiredView(source, com.camera.allentertain.R.id.tv_set, "field 'mSetView' and method 'onBtnClick'");
    fragment.mSetView = Utils.castView(view, com.camera.allentertain.R.id.tv_set, "field 'mSetView'", TextView.class);
    setView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onBtnClick(p0);
      }
    });
    // tv_save and container_parent are only made clickable and are not stored on the fragment; all
    // three listeners pass the clicked view to the same onBtnClick.
    view = Utils.findRequiredView(source, com.camera.allentertain.R.id.tv_save, "method 'onBtnClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.camera.allentertain.R.id.container_parent, "method 'onBtnClick'");
    containerParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WallPaperFunctionFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the views are released, so a repeated call hits the check
    // above.
    this.fragment = null;

    fragment.container = null;
    fragment.mSetView = null;

    // Removing each listener breaks the link from the view back to the fragment before the
    // reference is dropped.
    setView.setOnClickListener(null);
    setView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    containerParentView.setOnClickListener(null);
    containerParentView = null;
  }
}
