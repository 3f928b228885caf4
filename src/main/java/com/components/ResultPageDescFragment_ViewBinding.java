/*
 * Binds the description dialog's two text views and routes clicks on its close and ok views to the
 * fragment's shared onViewClicked handler, which tells them apart by view id. unbind clears those
 * fields and detaches both listeners, and calling it a second time throws.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class ResultPageDescFragment_ViewBinding implements Unbinder {
  public ResultPageDescFragment target;

  public View closeButton;
  public View okButton;

  @UiThread
  public ResultPageDescFragment_ViewBinding(final ResultPageDescFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout, naming the field or method in the
    // message.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'onViewClicked'");
    // Kept so unbind can detach the listener, since the fragment holds no field for this view.
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    okButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultPageDescFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
    okButton.setOnClickListener(null);
    okButton = null;
  }
}
