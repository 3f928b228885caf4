/*
 * Binds PastAndPresentActivity's views from the inflated layout after the base report binding has
 * run, and routes taps on the finish button to onSaveClick through a debouncing listener. unbind
 * reverses this: it nulls the activity's fields, detaches the listener, then hands over to the
 * base unbind.
 */
package com.components;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;
import com.zentetec.common.ui.widget.image.RoundImageView;

public class PastAndPresentActivity_ViewBinding extends BaseReportActivity_ViewBinding {
  public PastAndPresentActivity target;

  public View viewFinishBtn;

  @UiThread
  public PastAndPresentActivity_ViewBinding(final PastAndPresentActivity target, View source) {
    // The base fields are bound first; unbind mirrors this order by calling super.unbind last.
    super(target, source);

    this.target = target;

    target.mReportMaskLayout = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'mReportMaskLayout'", ReportMaskLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'mFinishBtn' and method 'onSaveClick'");
    target.mFinishBtn = Utils.castView(view, R.id.btn_finish, "field 'mFinishBtn'", ImageView.class);
    // Kept separately so unbind can detach the listener after the target's fields have already
    // been nulled.
    viewFinishBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    target.mIvPastResult = Utils.findRequiredViewAsType(source, R.id.iv_past_result, "field 'mIvPastResult'", RoundImageView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.iv_loading, "field 'mLoadingView'");
    target.mFuncRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recyclerView, "field 'mFuncRecyclerView'", MyScrollRecyclerView.class);
  }

  @Override
  public void unbind() {
    PastAndPresentActivity target = this.target;
    // A second unbind call fails here, so the listener is never detached twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReportMaskLayout = null;
    target.mFinishBtn = null;
    target.mIvPastResult = null;
    target.mLoadingView = null;
    target.mFuncRecyclerView = null;

    viewFinishBtn.setOnClickListener(null);
    viewFinishBtn = null;

    super.unbind();
  }
}
