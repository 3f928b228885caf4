/*
 * Binds the views of ExoticBlendReportActivity's layout into its fields and wires the save and
 * share buttons to its click handlers. The constructor first lets BaseReportActivity_ViewBinding
 * bind the shared views, then looks up each view by id and throws if any required one is missing.
 * unbind reverses this: it clears the fields and listeners, then calls the parent's unbind. Each
 * binding instance can be unbound only once.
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

public class ExoticBlendReportActivity_ViewBinding extends BaseReportActivity_ViewBinding {
  /**
   * Kept so that unbind can reach the activity; set to null there, which makes a second unbind
   * fail.
   */
  public ExoticBlendReportActivity target;

  /**
   * Holds the save view so that unbind can later remove its click listener.
   */
  public View saveView;

  public View shareView;

  @UiThread
  public ExoticBlendReportActivity_ViewBinding(ExoticBlendReportActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws IllegalStateException when the id is absent; the quoted text names
    // the field in that message.
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    target.mIvEffect = Utils.findRequiredViewAsType(source, R.id.effect_img, "field 'mIvEffect'", ImageView.class);
    target.mRvTemplate = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'mRvTemplate'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.iv_loading, "field 'mLoadingView'");
    target.mReportMaskLayout = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'mReportMaskLayout'", ReportMaskLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'mTabLayout'", TabLayout.class);
    View view;
    // The description names both the field and the handler, so a missing view reports what
    // depended on it.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveBtn' and method 'onSaveClick'");
    target.mSaveBtn = Utils.castView(view, R.id.tv_save, "field 'mSaveBtn'", TextView.class);
    saveView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a double tap calls onSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mShareBtn' and method 'onShareClick'");
    target.mShareBtn = Utils.castView(view, R.id.tv_share, "field 'mShareBtn'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExoticBlendReportActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.tvTitle = null;
    target.mIvEffect = null;
    target.mRvTemplate = null;
    target.mLoadingView = null;
    target.mReportMaskLayout = null;
    target.mTabLayout = null;
    target.mSaveBtn = null;
    target.mShareBtn = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // The parent is unbound last so that its own fields are cleared after this class's fields.
    super.unbind();
  }
}
