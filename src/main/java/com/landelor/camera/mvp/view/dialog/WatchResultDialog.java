/*
 * Shows a centered, non-cancelable result dialog with text, yes and no buttons, and an image made
 * from the photo at photoPath, which is scaled and blurred off the main thread. initView sets up
 * the window, starts the blur when a path is set, and applies the stored text ids. It then starts
 * either a frame-by-frame guide animation or a looping pulse on the yes button, as PopupCounter
 * decides. onDestroy disposes the blur subscription and onDestroyView stops the animations. A tap
 * dismisses the dialog before the optional listener is called.
 */
package com.landelor.camera.mvp.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landelor.base.framework.BaseDialogFragment;
import com.camera.allentertain.R;

import defaultpackage.FastBlur;
import defaultpackage.AppContextHolder;
import defaultpackage.PopupCounter;
import defaultpackage.RenderBlur;
import defaultpackage.DensityUtil;
import defaultpackage.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class WatchResultDialog extends BaseDialogFragment {

  /**
   * Ids for the title, description and yes text are read from positions 0 to 2; a value of 0 or
   * less keeps the layout's text.
   */
  public int[] textResIds = new int[4];

  @BindView(R.id.tv_title)
  public TextView mTvTitle;
  @BindView(R.id.tv_desc)
  public TextView mTvDesc;
  @BindView(R.id.btn_yes) public TextView mTvYes;
  @BindView(R.id.iv_result)
  public ImageView mIvResult;
  @BindView(R.id.iv_guide)
  public ImageView mGuideView;

  public DialogClickListener yesClickListener;
  public DialogClickListener noClickListener;
  public AnimatorSet pulseAnimator;

  /**
   * Handle to the running decode-and-blur stream, kept so it can be disposed.
   */
  public Disposable blurDisposable;

  public interface DialogClickListener {
    void onClick();
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_watch_result;
  }

  @Override
  public void initView(View rootView) {
    Dialog dialog = getDialog();
    Window window = dialog.getWindow();
    WindowManager.LayoutParams params = window.getAttributes();
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
    params.gravity = Gravity.CENTER;
    window.setAttributes(params);
    window.setBackgroundDrawable(new ColorDrawable(0));
    // keep the status bar visible
    window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    // Also sets the DialogFragment's own cancelable flag, which the fragment applies to its
    // dialog.
    setCancelable(false);

    // photoPath has to be set before the view is created; an empty or null path leaves the result
    // image unset.
    if (!TextUtils.isEmpty(photoPath)) {
      loadBlurredImage();
    }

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

    // Only one of the two animations runs: the guide when PopupCounter asks for it, the yes-button
    // pulse otherwise.
    if (PopupCounter.shouldShowGuide()) {
      startGuideAnimation();
    } else {
      startPulseAnimation();
    }
  }

  @Override
  public void initListener(View rootView) { }

  @Override
  public void initData() { }

  public String photoPath;

  public void startGuideAnimation() {
    mGuideView.setVisibility(View.VISIBLE);
    // The cast requires the guide view's background to be a frame animation, or it throws.
    AnimationDrawable animationDrawable = (AnimationDrawable) mGuideView.getBackground();
    if (animationDrawable != null) {
      animationDrawable.start();
    }
  }

  public void stopGuideAnimation() {
    // The guide stays hidden when the pulse was chosen, so in that case there is nothing to stop.
    if (mGuideView.getVisibility() != View.VISIBLE) {
      return;
    }

    AnimationDrawable animationDrawable = (AnimationDrawable) mGuideView.getBackground();
    if (animationDrawable != null) {
      animationDrawable.stop();
    }
  }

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
      // One cycle scales the yes button from 1.0 to 1.15 and back, 300 ms each way; the end
      // listener restarts it while the user-visible hint holds and the button is still bound.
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
  public void onDestroy() {
    if (blurDisposable != null) {
      blurDisposable.dispose();
    }
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    stopGuideAnimation();
    super.onDestroyView();
    if (pulseAnimator != null) {
      pulseAnimator.cancel();
    }
    this.yesClickListener = null;
  }

  @OnClick(R.id.btn_yes)
  public void onYesClick() {
    dismissAllowingStateLoss();
    // PopupCounter is told about the yes tap before the caller's listener runs; the no button does
    // not report to it.
    PopupCounter.onYesClicked();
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

  public final void loadBlurredImage() {
    // Disposing a previous load keeps two blurs from racing to set the same image.
    if (blurDisposable != null) {
      blurDisposable.dispose();
    }

    // decodeFile runs on the io thread with the blur; a null from an unreadable file fails the
    // stream, and the picture stays empty.
    blurDisposable = Observable.fromCallable(() -> BitmapFactory.decodeFile(photoPath))
      .map(bitmap -> {
        // The photo is scaled to a 138 dp square first, so the blur works on a small bitmap
        // whatever the source size; non-square photos are stretched.
        int bgSize = DensityUtil.dpToPx(138.0f);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, bgSize, bgSize, true);
        if (Build.VERSION.SDK_INT >= 18) {
          return RenderBlur.blur(AppContextHolder.getContext(), scaledBitmap, 50);
        } else {
          return FastBlur.blur(scaledBitmap, 25, true);
        }
      })
      .compose(SchedulerProvider.getInstance().applySchedulers())
      .subscribe(bitmap -> {
        // The null check covers a view that is already unbound when the bitmap arrives.
        if (mIvResult != null) {
          mIvResult.setImageBitmap(bitmap);
        }
      }, throwable -> { });
  }
}
