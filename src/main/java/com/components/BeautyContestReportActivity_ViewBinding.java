/*
 * Extends the base binding: super binds the back button, then this binds the report's five view
 * fields and attaches debounced share and save listeners. unbind clears those fields and listeners
 * before calling super.unbind, which clears the back button.
 */
package com.components;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class BeautyContestReportActivity_ViewBinding extends BaseReportActivity_ViewBinding {
  public BeautyContestReportActivity activity2;

  public View shareButton;

  public View saveButton;

  @UiThread
  public BeautyContestReportActivity_ViewBinding(final BeautyContestReportActivity activity, View view) {
    super(activity, view);
    // A separate reference is kept because super.unbind clears the base class's field, and this
    // unbind must check and clear its own first.
    this.activity2 = activity;

    View view1;
    activity.mContentView = Utils.findRequiredView(view, R.id.rl_content, "field 'mContentView'");
    activity.mLoadingView = Utils.findRequiredView(view, R.id.iv_loading, "field 'mLoadingView'");
    // findRequiredViewAsType throws if layout_mask is missing or is not a ReportMaskLayout.
    activity.mReportMaskLayout = Utils.findRequiredViewAsType(view, R.id.layout_mask, "field 'mReportMaskLayout'", ReportMaskLayout.class);
    view1 = Utils.findRequiredView(view, R.id.tv_share, "field 'mShareBtn' and method 'onShareClick'");
    // castView throws if tv_share is not a TextView; the same view then also receives the click
    // listener.
    activity.mShareBtn = Utils.castView(view1, R.id.tv_share, "field 'mShareBtn'", TextView.class);
    shareButton = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onShareClick();
      }
    });
    view1 = Utils.findRequiredView(view, R.id.tv_save, "field 'mSaveBtn' and method 'onSaveClick'");
    activity.mSaveBtn = Utils.castView(view1, R.id.tv_save, "field 'mSaveBtn'", TextView.class);
    saveButton = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    BeautyContestReportActivity activity = this.activity2;
    // A second unbind throws here, before super.unbind is reached.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    activity2 = null;

    activity.mContentView = null;
    activity.mLoadingView = null;
    activity.mReportMaskLayout = null;
    activity.mShareBtn = null;
    activity.mSaveBtn = null;

    shareButton.setOnClickListener(null);
    shareButton = null;
    saveButton.setOnClickListener(null);
    saveButton = null;

    // Super runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
