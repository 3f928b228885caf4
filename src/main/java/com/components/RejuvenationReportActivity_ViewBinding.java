/*
 * Binds a rejuvenation report screen's view fields and its save and share click handlers from an
 * inflated view, on top of the base report binding, and undoes all of it on unbind. The
 * constructor runs the base binding first and then looks up each required view by id, so a layout
 * missing any of them fails at bind time with the quoted field name in the error. unbind may run
 * only once: it clears the target's fields, detaches both click listeners and then runs the base
 * unbind.
 */
package com.components;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class RejuvenationReportActivity_ViewBinding extends BaseReportActivity_ViewBinding {
  public RejuvenationReportActivity target;

  public View saveButton;
  public View shareButton;

  @UiThread
  public RejuvenationReportActivity_ViewBinding(RejuvenationReportActivity target, View view) {
    // The base binding runs first, so its fields are already set before this class fills in its
    // own.
    super(target, view);
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    target.mIvEffect = Utils.findRequiredViewAsType(view, R.id.effect_img, "field 'mIvEffect'", ImageView.class);
    target.mLoadingView = Utils.findRequiredView(view, R.id.iv_loading, "field 'mLoadingView'");
    target.mReportMaskLayout = Utils.findRequiredViewAsType(view, R.id.layout_mask, "field 'mReportMaskLayout'", ReportMaskLayout.class);
    View view1 = Utils.findRequiredView(view, R.id.tv_save, "field 'mSaveBtn' and method 'onSaveClick'");
    target.mSaveBtn = Utils.castView(view1, R.id.tv_save, "field 'mSaveBtn'", TextView.class);
    // The raw view is kept so unbind can still remove its listener after the target field has been
    // cleared.
    saveButton = view1;
    // The debouncing listener drops a repeat tap that arrives before the main thread re-enables
    // clicks.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.tv_share, "field 'mShareBtn' and method 'onShareClick'");
    target.mShareBtn = Utils.castView(view2, R.id.tv_share, "field 'mShareBtn'", TextView.class);
    shareButton = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
    target.mFuncRecyclerView = Utils.findRequiredViewAsType(view, R.id.my_recyclerView, "field 'mFuncRecyclerView'", MyScrollRecyclerView.class);
    target.mSeekBarProgress = Utils.findRequiredViewAsType(view, R.id.seek_bar_progress, "field 'mSeekBarProgress'", SeekBar.class);
    target.mIvOriginal = Utils.findRequiredViewAsType(view, R.id.original_img, "field 'mIvOriginal'", ImageView.class);
  }

  @Override
  public void unbind() {
    RejuvenationReportActivity target = this.target;
    // A second unbind fails fast here instead of reaching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mIvEffect = null;
    target.mLoadingView = null;
    target.mReportMaskLayout = null;
    target.mSaveBtn = null;
    target.mShareBtn = null;
    target.mFuncRecyclerView = null;
    target.mSeekBarProgress = null;
    target.mIvOriginal = null;

    saveButton.setOnClickListener(null);
    saveButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;

    // The base unbind runs last, after this class's own views and listeners are released.
    super.unbind();
  }
}
