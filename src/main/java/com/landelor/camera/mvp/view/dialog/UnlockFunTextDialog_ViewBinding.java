/*
 * Wires the tv_cancel and tv_sure views found under source to the target's onCloseClick and
 * onSureClick, each through a debouncing listener that ignores rapid repeat taps. unbind detaches
 * both listeners and drops every reference, and may be called only once.
 */
package com.landelor.camera.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class UnlockFunTextDialog_ViewBinding implements Unbinder {
  public UnlockFunTextDialog target;

  public View viewCancel;

  public View viewSure;

  @UiThread
  public UnlockFunTextDialog_ViewBinding(final UnlockFunTextDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_cancel view; the quoted text only names the binding in that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCloseClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onSureClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener stops the view from holding a reference back to the dialog.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
