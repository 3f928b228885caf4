/*
 * Shows a centered, non-cancelable confirmation dialog with a title, a description and yes/no
 * buttons whose texts come from string resource ids, and calls an optional listener for whichever
 * button is tapped. Callers normally use showDialog, which stores the listeners and ids before the
 * fragment is shown. initView later applies the ids to the bound views and starts a looping pulse
 * on the yes button. onDestroyView cancels the pulse and drops the yes listener.
 */
package com.landelor.camera.mvp.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.base.framework.BaseDialogFragment;
import com.camera.allentertain.R;

public class VideoAdConfirmDialog extends BaseDialogFragment {

  /**
   * Resource ids for the title, description, yes and no texts, in that order; a value of 0 or less
   * leaves the layout's own text in place.
   */
  public int[] textResIds = new int[4];

  @BindView(R.id.tv_title)
  public TextView mTvTitle;
  @BindView(R.id.tv_desc)
  public TextView mTvDesc;
  @BindView(R.id.btn_yes) public TextView mTvYes;
  @BindView(R.id.btn_no) public TextView mTvNo;

  public DialogClickListener yesClickListener;
  public DialogClickListener noClickListener;
  /**
   * Built once on the first start and reused afterwards, so restarting does not stack extra end
   * listeners.
   */
  public AnimatorSet pulseAnimator;

  public interface DialogClickListener {
    void onClick();
  }

  @Override
  public int getLayoutId() {
    return R.layout.ad_dialog_video_confirm;
  }

  @Override
  public void initView(View rootView) {
    Dialog dialog = getDialog();
    Window window = dialog.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    // A wrap-content size and a transparent window background leave only the layout's views
    // visible, centered on screen.
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.CENTER;
    window.setAttributes(params);
    window.setBackgroundDrawable(new ColorDrawable(0));
    // keep the status bar visible
    window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    // Back presses and outside touches are ignored, so the user has to pick one of the two
    // buttons.
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);

    // init text.
    if (textResIds[0] > 0) {
      mTvTitle.setText(textResIds[0]);
    }
    if (textResIds[1] > 0) {
      mTvDesc.setText(textResIds[1]);
    }
    if (textResIds[2] > 0) {
      mTvYes.setText(textResIds[2]);
    }
    if (textResIds[3] > 0) {
      mTvNo.setText(textResIds[3]);
    }
    // start pulse animation.
    startPulseAnimation();
  }

  @Override
  public void initListener(View rootView) { }

  @Override
  public void initData() { }

  public final void startPulseAnimation() {
    if (pulseAnimator == null) {
      PropertyValuesHolder scaleUpX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.15f);
      PropertyValuesHolder scaleUpY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.15f);
      ObjectAnimator scaleUp = ObjectAnimator.ofPropertyValuesHolder(mTvYes, scaleUpX, scaleUpY);
      scaleUp.setDuration(300);
      PropertyValuesHolder scaleDownX = PropertyValuesHolder.ofFloat("scaleX", 1.15f, 1.0f);
      PropertyValuesHolder scaleDownY = PropertyValuesHolder.ofFloat("scaleY", 1.15f, 1.0f);
      ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(mTvYes, scaleDownX, scaleDownY);
      scaleDown.setDuration(300);

      pulseAnimator = new AnimatorSet();
      // One cycle grows the yes button's X and Y scale from 1.0 to 1.15 over 300 ms, then shrinks
      // it back over another 300 ms, for 600 ms in total. The end listener starts the set again
      // while the user-visible hint is true and the button is still bound, which makes the pulse
      // loop.
      pulseAnimator.play(scaleUp).before(scaleDown);
      pulseAnimator.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          super.onAnimationEnd(animation);
          if (getUserVisibleHint() && mTvYes != null) {
            pulseAnimator.start();
          }
        }
      });
    }

    pulseAnimator.start();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    if (pulseAnimator != null) {
      // Cancelling stops the running pulse cycle once the views are gone.
      pulseAnimator.cancel();
    }
    this.yesClickListener = null;
  }

  @OnClick(R.id.btn_yes)
  public void onYesClick() {
    // The dialog is dismissed before the listener runs; the state-loss variant does not throw when
    // the activity has already saved its state.
    dismissAllowingStateLoss();
    if (yesClickListener != null) {
      yesClickListener.onClick();
    }
  }

  @OnClick(R.id.btn_no)
  public void onNoClick() {
    dismissAllowingStateLoss();
    if (noClickListener != null) {
      noClickListener.onClick();
    }
  }

  public static VideoAdConfirmDialog showDialog(FragmentActivity activity,
                                                int titleStringId, int descStringId,
                                                int yesButtonStringId, int noButtonStringId,
                                                DialogClickListener yesListener,
                                                DialogClickListener noListener) {
    VideoAdConfirmDialog dialog = new VideoAdConfirmDialog();
    dialog.setOnYesClickListener(yesListener);
    dialog.setOnNoClickListener(noListener);
    dialog.setTextResIds(titleStringId, descStringId, yesButtonStringId, noButtonStringId);
    // The listeners and text ids are stored before show because the view, and therefore initView,
    // is created later, when the fragment transaction runs.
    dialog.show(activity.getSupportFragmentManager(), "ad_dialog");
    return dialog;
  }

  public void setTextResIds(int titleStringId, int descStringId, int yesButtonStringId, int noButtonStringId) {
    textResIds[0] = titleStringId;
    textResIds[1] = descStringId;
    textResIds[2] = yesButtonStringId;
    textResIds[3] = noButtonStringId;
    // mTvTitle is null until the views are bound, so before that point the ids are only stored and
    // initView applies them; after it, the texts change at once.
    if (mTvTitle != null) {
      // init text.
      if (textResIds[0] > 0) {
        mTvTitle.setText(textResIds[0]);
      }
      if (textResIds[1] > 0) {
        mTvDesc.setText(textResIds[1]);
      }
      if (textResIds[2] > 0) {
        mTvYes.setText(textResIds[2]);
      }
      if (textResIds[3] > 0) {
        mTvNo.setText(textResIds[3]);
      }
    }
  }

  public void setOnYesClickListener(DialogClickListener listener) {
    this.yesClickListener = listener;
  }

  public void setOnNoClickListener(DialogClickListener listener) {
    this.noClickListener = listener;
  }
}
