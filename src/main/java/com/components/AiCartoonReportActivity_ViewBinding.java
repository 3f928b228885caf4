/*
 * Binds AiCartoonReportActivity to its layout with ButterKnife, filling its view fields by id and
 * wiring the share, original and save buttons to the activity's handlers. The share button is kept
 * both as a typed field and for its listener. The original and save buttons are held only here,
 * for their listeners. unbind clears fields and listeners and may run only once, after which the
 * activity no longer references the views.
 */
package com.components;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class AiCartoonReportActivity_ViewBinding extends BaseReportActivity_ViewBinding {
  public AiCartoonReportActivity target;

  public View shareView;

  /**
   * Held only here so unbind can remove its listener; the activity has no field for this button.
   */
  public View originalView;

  public View saveView;

  @UiThread
  public AiCartoonReportActivity_ViewBinding(final AiCartoonReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.iv_loading, "field 'mLoadingView'");
    target.mEffectImageView = Utils.findRequiredViewAsType(source, R.id.effect_img, "field 'mEffectImageView'", ImageView.class);
    target.mReportMaskLayout = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'mReportMaskLayout'", ReportMaskLayout.class);
    // Fetched as a plain View first so one reference serves the typed field, the listener and
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mShareBtn' and method 'onShareClick'");
    target.mShareBtn = Utils.castView(view, R.id.tv_share, "field 'mShareBtn'", TextView.class);
    shareView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTypeContainer = Utils.findRequiredViewAsType(source, R.id.ll_material_name, "field 'mTypeContainer'", LinearLayout.class);
    // A missing btn_original still fails binding, even though only its click is used.
    view = Utils.findRequiredView(source, R.id.btn_original, "method 'onOriginalClick'");
    originalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOriginalClick();
      }
    });
    // tv_save is bound only for its click; the activity gets no field for the save button.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSaveClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    AiCartoonReportActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.status_bar_view = null;
    target.tvTitle = null;
    target.mLoadingView = null;
    target.mEffectImageView = null;
    target.mReportMaskLayout = null;
    target.mShareBtn = null;
    target.mRecyclerView = null;
    target.mTypeContainer = null;

    // Detaching each listener releases the anonymous classes' reference to the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    originalView.setOnClickListener(null);
    originalView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // Parent cleanup runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
