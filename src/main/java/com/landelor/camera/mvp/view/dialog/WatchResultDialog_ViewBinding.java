/*
 * Binds WatchResultDialog's title, description, yes button, result image and guide image by id,
 * and routes taps on the yes and no buttons to onYesClick and onNoClick through listeners that
 * ignore rapid repeat taps. unbind nulls the five bound fields and detaches both listeners;
 * calling it again throws.
 */
package com.landelor.camera.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class WatchResultDialog_ViewBinding implements Unbinder {
  public WatchResultDialog target;

  public View viewYes;

  public View viewNo;

  @UiThread
  public WatchResultDialog_ViewBinding(final WatchResultDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // The yes view is looked up once and serves as both the mTvYes field and a click target;
    // castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'mTvYes' and method 'onYesClick'");
    target.mTvYes = Utils.castView(view, R.id.btn_yes, "field 'mTvYes'", TextView.class);
    viewYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYesClick();
      }
    });
    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
    target.mGuideView = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'mGuideView'", ImageView.class);
    // The no button is only a click target here; no field on the dialog receives it.
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'onNoClick'");
    viewNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the dialog's fields can still be nulled after this.target is cleared.
    WatchResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvYes = null;
    target.mIvResult = null;
    target.mGuideView = null;

    viewYes.setOnClickListener(null);
    viewYes = null;
    viewNo.setOnClickListener(null);
    viewNo = null;
  }
}
