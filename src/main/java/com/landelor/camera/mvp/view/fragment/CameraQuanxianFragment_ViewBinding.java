/*
 * Connects a CameraQuanxianFragment to its inflated layout. The constructor looks up each required
 * view and stores tvOpen, tvHint and the four selector images in the fragment's public fields. It
 * also attaches debounced click listeners that forward six views to fragment.onBtnClick. The View
 * fields here keep the clickable views only so unbind can detach those listeners. Construction
 * runs on the UI thread, and unbind works once: it clears the fragment's fields and the listeners
 * in one pass.
 */
package com.landelor.camera.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class CameraQuanxianFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  public CameraQuanxianFragment fragment;

  /**
   * Clickable views are kept only so unbind can remove their listeners; tvHint has no entry
   * because it is bound without a click handler.
   */
  public View tvOpenView;

  public View mIvSel1View;

  public View mIvSel2View;

  public View mIvSel3View;

  public View mIvSel4View;

  public View closeView;

  @UiThread
  public CameraQuanxianFragment_ViewBinding(CameraQuanxianFragment fragment, View view) {
    this.fragment = fragment;

    View view1;
    // findRequiredView throws if the layout has no tv_open, and this description text is what that
    // error message names.
    view1 = Utils.findRequiredView(view, R.id.tv_open, "field 'tvOpen' and method 'onBtnClick'");
    fragment.tvOpen = Utils.castView(view1, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view1;
    // Every click on these six views ends in the same onBtnClick, which has to branch on the view
    // id itself.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onBtnClick(v);
      }
    });
    fragment.tvHint = Utils.findRequiredViewAsType(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view1 = Utils.findRequiredView(view, R.id.qximgsel1, "field 'mIvSel1' and method 'onBtnClick'");
    fragment.mIvSel1 = Utils.castView(view1, R.id.qximgsel1, "field 'mIvSel1'", ImageView.class);
    mIvSel1View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onBtnClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.qximgsel2, "field 'mIvSel2' and method 'onBtnClick'");
    fragment.mIvSel2 = Utils.castView(view1, R.id.qximgsel2, "field 'mIvSel2'", ImageView.class);
    mIvSel2View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onBtnClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.qximgsel3, "field 'mIvSel3' and method 'onBtnClick'");
    fragment.mIvSel3 = Utils.castView(view1, R.id.qximgsel3, "field 'mIvSel3'", ImageView.class);
    mIvSel3View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onBtnClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.qximgsel4, "field 'mIvSel4' and method 'onBtnClick'");
    fragment.mIvSel4 = Utils.castView(view1, R.id.qximgsel4, "field 'mIvSel4'", ImageView.class);
    mIvSel4View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onBtnClick(v);
      }
    });
    // iv_close is bound for its click only; the fragment has no field for it, so unbind clears
    // just its listener.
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
    CameraQuanxianFragment fragment = this.fragment;
    // Checked before anything is nulled, so a second unbind fails loudly instead of dereferencing
    // cleared views.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.tvOpen = null;
    fragment.tvHint = null;
    fragment.mIvSel1 = null;
    fragment.mIvSel2 = null;
    fragment.mIvSel3 = null;
    fragment.mIvSel4 = null;

    // Listeners are removed because each one holds the fragment through its captured parameter.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    mIvSel1View.setOnClickListener(null);
    mIvSel1View = null;
    mIvSel2View.setOnClickListener(null);
    mIvSel2View = null;
    mIvSel3View.setOnClickListener(null);
    mIvSel3View = null;
    mIvSel4View.setOnClickListener(null);
    mIvSel4View = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
