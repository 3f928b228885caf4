/*
 * Binds the views of a clothing report screen to fields of the given ClothingReportActivity and
 * routes taps on its save and share buttons to that activity. The constructor first lets the base
 * binding bind its own views, then looks up each view by id and stores it on the activity. unbind
 * reverses all of this and may run only once.
 */
package com.components;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class ClothingReportActivity_ViewBinding extends BaseReportActivity_ViewBinding {
  public ClothingReportActivity clothingReportActivity;

  /**
   * Kept so unbind can detach the click listener; the activity's own mSaveBtn field is nulled
   * separately.
   */
  public View saveButtonView;

  public View shareButtonView;

  @UiThread
  public ClothingReportActivity_ViewBinding(ClothingReportActivity clothingReportActivity, View source) {
    // The base binding runs first, so the base class views are bound before these subclass fields.
    super(clothingReportActivity, source);
    this.clothingReportActivity = clothingReportActivity;

    // findRequiredView throws when the id is missing from source. The quoted text names the field
    // for that error message.
    clothingReportActivity.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    clothingReportActivity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    clothingReportActivity.mIvEffect = Utils.findRequiredViewAsType(source, R.id.effect_img, "field 'mIvEffect'", ImageView.class);
    clothingReportActivity.mRvTemplate = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'mRvTemplate'", RecyclerView.class);
    clothingReportActivity.mLoadingView = Utils.findRequiredView(source, R.id.iv_loading, "field 'mLoadingView'");
    clothingReportActivity.mReportMaskLayout = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'mReportMaskLayout'", ReportMaskLayout.class);
    clothingReportActivity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'mTabLayout'", TabLayout.class);
    View view;
    // One lookup serves both the field cast and the click listener, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveBtn' and method 'onSaveClick'");
    clothingReportActivity.mSaveBtn = Utils.castView(view, R.id.tv_save, "field 'mSaveBtn'", TextView.class);
    saveButtonView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap should not run
    // onSaveClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        clothingReportActivity.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mShareBtn' and method 'onShareClick'");
    clothingReportActivity.mShareBtn = Utils.castView(view, R.id.tv_share, "field 'mShareBtn'", TextView.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        clothingReportActivity.onShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    ClothingReportActivity clothingReportActivity = this.clothingReportActivity;
    // The reference is nulled below, so a second unbind call fails here.
    if (clothingReportActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.clothingReportActivity = null;

    clothingReportActivity.mRootView = null;
    clothingReportActivity.tvTitle = null;
    clothingReportActivity.mIvEffect = null;
    clothingReportActivity.mRvTemplate = null;
    clothingReportActivity.mLoadingView = null;
    clothingReportActivity.mReportMaskLayout = null;
    clothingReportActivity.mTabLayout = null;
    clothingReportActivity.mSaveBtn = null;
    clothingReportActivity.mShareBtn = null;

    // Removing the listeners stops the views from keeping the anonymous classes, and through them
    // the activity, reachable.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
