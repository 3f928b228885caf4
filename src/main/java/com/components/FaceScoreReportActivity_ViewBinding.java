/*
 * Binds the face score report activity's views from the inflated layout into its fields, after the
 * base binding has set up its own. It also attaches debounced click listeners to the save and
 * share buttons that call the activity's handlers. unbind undoes this in reverse: it nulls the
 * activity's fields, detaches both listeners, and only then calls the base unbind. Because target
 * is cleared on the first unbind, a second call throws.
 */
package com.components;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.camera.allentertain.R;

public class FaceScoreReportActivity_ViewBinding extends BaseReportActivity_ViewBinding {
  /**
   * Kept only so unbind can reach the activity's fields; null after unbind, which marks the
   * bindings as cleared.
   */
  public FaceScoreReportActivity target;

  /**
   * The raw view that carries the save click listener, kept so unbind can detach it; the activity
   * holds the same view cast to TextView.
   */
  public View saveBtnView;

  public View shareBtnView;

  @UiThread
  public FaceScoreReportActivity_ViewBinding(final FaceScoreReportActivity activity, View source) {
    // Base bindings are made first; unbind mirrors this by calling super last.
    super(activity, source);

    this.target = activity;

    // findRequiredView throws if the id is absent from source; the quoted description names the
    // field in that error.
    activity.mContentView = Utils.findRequiredView(source, R.id.constraintLayout, "field 'mContentView'");
    activity.mLoadingView = Utils.findRequiredView(source, R.id.iv_loading, "field 'mLoadingView'");
    activity.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNo'", TextView.class);
    activity.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    activity.ivTens = Utils.findRequiredViewAsType(source, R.id.iv_tens, "field 'ivTens'", ImageView.class);
    activity.ivDigits = Utils.findRequiredViewAsType(source, R.id.iv_digits, "field 'ivDigits'", ImageView.class);
    activity.ivEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    activity.ivNose = Utils.findRequiredViewAsType(source, R.id.iv_nose, "field 'ivNose'", ImageView.class);
    activity.ivMouth = Utils.findRequiredViewAsType(source, R.id.iv_mouth, "field 'ivMouth'", ImageView.class);
    activity.tvEyeScore = Utils.findRequiredViewAsType(source, R.id.tv_eye_score, "field 'tvEyeScore'", TextView.class);
    activity.tvNoseScore = Utils.findRequiredViewAsType(source, R.id.tv_nose_score, "field 'tvNoseScore'", TextView.class);
    activity.tvMouthScore = Utils.findRequiredViewAsType(source, R.id.tv_mouth_score, "field 'tvMouthScore'", TextView.class);
    activity.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
    activity.pbEye = Utils.findRequiredViewAsType(source, R.id.pb_eye, "field 'pbEye'", ProgressBar.class);
    activity.pbNose = Utils.findRequiredViewAsType(source, R.id.pb_nose, "field 'pbNose'", ProgressBar.class);
    activity.pbMouth = Utils.findRequiredViewAsType(source, R.id.pb_mouth, "field 'pbMouth'", ProgressBar.class);
    activity.mReportMaskLayout = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'mReportMaskLayout'", ReportMaskLayout.class);
    // One lookup serves both the field and the click handler, so its description names both.
    View view = Utils.findRequiredView(source, R.id.tv_save, "field 'mSaveBtn' and method 'onSaveClick'");
    activity.mSaveBtn = Utils.castView(view, R.id.tv_save, "field 'mSaveBtn'", TextView.class);
    saveBtnView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a double tap calls onSaveClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mShareBtn' and method 'onShareClick'");
    activity.mShareBtn = Utils.castView(view, R.id.tv_share, "field 'mShareBtn'", TextView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onShareClick();
      }
    });
  }

  @Override
  public void unbind() {
    FaceScoreReportActivity activity = this.target;
    // Unbinding twice lands here, because target is nulled on the first call.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Cleared before the fields so that any later call fails at the check above.
    this.target = null;

    activity.mContentView = null;
    activity.mLoadingView = null;
    activity.tvNo = null;
    activity.mIvImg = null;
    activity.ivTens = null;
    activity.ivDigits = null;
    activity.ivEye = null;
    activity.ivNose = null;
    activity.ivMouth = null;
    activity.tvEyeScore = null;
    activity.tvNoseScore = null;
    activity.tvMouthScore = null;
    activity.tvPercent = null;
    activity.pbEye = null;
    activity.pbNose = null;
    activity.pbMouth = null;
    activity.mReportMaskLayout = null;
    activity.mSaveBtn = null;
    activity.mShareBtn = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    this.saveBtnView.setOnClickListener(null);
    this.saveBtnView = null;
    this.shareBtnView.setOnClickListener(null);
    this.shareBtnView = null;

    // Base fields are cleared last, the reverse of the constructor order.
    super.unbind();
  }
}
