/*
 * Binds the VideoAdConfirmDialog's title, description, yes and no views by id and routes taps on
 * the two buttons to onYesClick and onNoClick through debouncing listeners that ignore rapid
 * repeat taps. unbind clears those four fields on the dialog and detaches both click listeners; a
 * second call throws.
 */
package com.landelor.camera.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class VideoAdConfirmDialog_ViewBinding implements Unbinder {
  public VideoAdConfirmDialog target;

  public View viewYes;

  public View viewNo;

  @UiThread
  public VideoAdConfirmDialog_ViewBinding(final VideoAdConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // Each button view is looked up once and then serves as both a field and a click target;
    // castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_yes, "field 'mTvYes' and method 'onYesClick'");
    target.mTvYes = Utils.castView(view, R.id.btn_yes, "field 'mTvYes'", TextView.class);
    viewYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "field 'mTvNo' and method 'onNoClick'");
    target.mTvNo = Utils.castView(view, R.id.btn_no, "field 'mTvNo'", TextView.class);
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
    // The dialog is read into a local before the field is cleared, so its view fields can still be
    // nulled afterwards.
    VideoAdConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvYes = null;
    target.mTvNo = null;

    viewYes.setOnClickListener(null);
    viewYes = null;
    viewNo.setOnClickListener(null);
    viewNo = null;
  }
}
