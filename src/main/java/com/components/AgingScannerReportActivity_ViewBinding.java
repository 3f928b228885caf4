/*
 * Connects AgingScannerReportActivity to its layout with ButterKnife. The constructor runs on the
 * UI thread once the views exist. It looks up each required view by id, stores it in a field of
 * the activity, and routes the save and share buttons to onSaveClick and onShareClick. unbind
 * reverses all of this and may be called only once.
 */
package com.components;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class AgingScannerReportActivity_ViewBinding extends BaseReportActivity_ViewBinding {
  public AgingScannerReportActivity target;

  /**
   * Kept here so unbind can detach the click listener; the activity's own mSaveBtn field is
   * cleared separately.
   */
  public View saveView;

  public View shareView;

  @UiThread
  public AgingScannerReportActivity_ViewBinding(final AgingScannerReportActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    target.mIvEffect = Utils.findRequiredViewAsType(source, R.id.effect_img, "field 'mIvEffect'", AgingScannerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.iv_loading, "field 'mLoadingView'");
    target.mReportMaskLayout = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'mReportMaskLayout'", ReportMaskLayout.class);
    // Fetched as a plain View first so one reference serves the typed field, the listener and
    // unbind; a missing id fails binding here, and the quoted text names the field in the error.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveBtn' and method 'onSaveClick'");
    target.mSaveBtn = Utils.castView(view, R.id.tv_save, "field 'mSaveBtn'", TextView.class);
    saveView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps, so a burst of taps does not
    // start several saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mShareBtn' and method 'onShareClick'");
    target.mShareBtn = Utils.castView(view, R.id.tv_share, "field 'mShareBtn'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    AgingScannerReportActivity target = this.target;
    // A second unbind throws, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mIvEffect = null;
    target.mLoadingView = null;
    target.mReportMaskLayout = null;
    target.mSaveBtn = null;
    target.mShareBtn = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer keep it reachable.
    saveView.setOnClickListener(null);
    saveView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // Parent cleanup runs last, after this class has cleared its own fields.
    super.unbind();
  }
}
