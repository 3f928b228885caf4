/*
 * Binds a report screen's back button to the activity's onBackClick through a debouncing click
 * listener, and undoes that binding in unbind.
 */
package com.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class BaseReportActivity_ViewBinding implements Unbinder {
  public BaseReportActivity activity;

  public View backButton;

  @UiThread
  public BaseReportActivity_ViewBinding(final BaseReportActivity activity, View view) {
    this.activity = activity;

    View view1;
    // findRequiredView throws if the layout has no btn_back; the quoted text is used only in that
    // error message.
    view1 = Utils.findRequiredView(view, R.id.btn_back, "method 'onBackClick'");
    backButton = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first call clears activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
