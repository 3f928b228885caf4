/*
 * Binds AiCartoonReportActivity2's view fields to its layout with ButterKnife. The constructor
 * looks up each required view by id and casts it to the field's type, and unbind nulls the fields
 * again. This screen registers no click handlers, so only field references need clearing.
 */
package com.components;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class AiCartoonReportActivity2_ViewBinding extends BaseReportActivity_ViewBinding {
  public AiCartoonReportActivity2 target;

  @UiThread
  public AiCartoonReportActivity2_ViewBinding(AiCartoonReportActivity2 target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time if the id is missing or, for typed lookups, belongs to
    // another class; the quoted text names the field in that error.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    target.ivComplete = Utils.findRequiredViewAsType(source, R.id.ivComplete, "field 'ivComplete'", ImageView.class);
    target.layout_mask = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'layout_mask'", com.components.ReportMaskLayout.class);
    target.rvTemplate = Utils.findRequiredViewAsType(source, R.id.rvTemplate, "field 'rvTemplate'", RecyclerView.class);
    target.rvSubTab = Utils.findRequiredViewAsType(source, R.id.rvSubTab, "field 'rvSubTab'", RecyclerView.class);
    target.load_view = Utils.findRequiredView(source, R.id.load_view, "field 'load_view'");
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", LockScrollView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.flContent, "field 'flContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AiCartoonReportActivity2 target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released even while the activity object is still
    // referenced.
    target.status_bar_view = null;
    target.iv_user = null;
    target.ivComplete = null;
    target.layout_mask = null;
    target.rvTemplate = null;
    target.rvSubTab = null;
    target.load_view = null;
    target.scroll_view = null;
    target.flContent = null;

    // Parent cleanup runs after this class has cleared its own fields.
    super.unbind();
  }
}
