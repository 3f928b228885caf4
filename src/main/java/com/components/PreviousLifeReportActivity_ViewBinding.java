/*
 * Extends the base report binding with this screen's views and its save and share clicks. The
 * constructor lets the superclass bind the shared views first, then binds its own. unbind() clears
 * its own references before handing off to the superclass. Every lookup is required, so a missing
 * id throws when the binding is built.
 */
package com.components;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class PreviousLifeReportActivity_ViewBinding extends BaseReportActivity_ViewBinding {
  public PreviousLifeReportActivity target;

  public View viewSave;

  public View viewShare;

  @UiThread
  public PreviousLifeReportActivity_ViewBinding(final PreviousLifeReportActivity target,
      View source) {
    // Runs first so the base class's fields are bound before this subclass adds its own.
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", FontTextView.class);
    target.mIvEffect = Utils.findRequiredViewAsType(source, R.id.effect_img, "field 'mIvEffect'", ImageView.class);
    // Bound as a plain View with no cast, because the activity only toggles its visibility.
    target.mLoadingView = Utils.findRequiredView(source, R.id.iv_loading, "field 'mLoadingView'");
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvLife = Utils.findRequiredViewAsType(source, R.id.tv_life, "field 'mTvLife'", TextView.class);
    target.mTvCareer = Utils.findRequiredViewAsType(source, R.id.tv_career, "field 'mTvCareer'", TextView.class);
    target.mTvProfile = Utils.findRequiredViewAsType(source, R.id.profile_content, "field 'mTvProfile'", TextView.class);
    target.mTvLesson = Utils.findRequiredViewAsType(source, R.id.lesson_content, "field 'mTvLesson'", TextView.class);
    target.mReportMaskLayout = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'mReportMaskLayout'", ReportMaskLayout.class);
    // One lookup serves both the mSaveBtn field and the onSaveClick handler; castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveBtn' and method 'onSaveClick'");
    target.mSaveBtn = Utils.castView(view, R.id.tv_save, "field 'mSaveBtn'", TextView.class);
    viewSave = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap saves only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // As with save, the same view supplies the mShareBtn field and the onShareClick click target.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mShareBtn' and method 'onShareClick'");
    target.mShareBtn = Utils.castView(view, R.id.tv_share, "field 'mShareBtn'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    PreviousLifeReportActivity target = this.target;
    // A second unbind() throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mIvEffect = null;
    target.mLoadingView = null;
    target.mTvBirthday = null;
    target.mTvLife = null;
    target.mTvCareer = null;
    target.mTvProfile = null;
    target.mTvLesson = null;
    target.mReportMaskLayout = null;
    target.mSaveBtn = null;
    target.mShareBtn = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous click classes.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewShare.setOnClickListener(null);
    viewShare = null;

    // The superclass unbinds last, after this class has released its own bindings.
    super.unbind();
  }
}
