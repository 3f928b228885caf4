/*
 * Wires the two buttons of CloseCallShowDialog to its click handlers and undoes that wiring on
 * unbind. The constructor finds tv_cancel and tv_sure in the source view, failing if either is
 * missing, and attaches debouncing listeners that forward taps to onCloseClick and onSureClick.
 */
package com.telderix.show.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.show.R;

public class CloseCallShowDialog_ViewBinding implements Unbinder {
  public CloseCallShowDialog target;

  public View viewCancel;

  public View viewSure;

  @UiThread
  public CloseCallShowDialog_ViewBinding(final CloseCallShowDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCloseClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onSureClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is cleared on the first; removing the listeners stops
    // the views from calling back into the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
