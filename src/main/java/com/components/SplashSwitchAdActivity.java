/*
 * Shows the "switch" video ad with a progress bar that fills while it loads, and closes itself if
 * the ad cannot be shown. collectCallbacks must run before initViews, because it fetches from
 * AdFactory the controller that initViews uses and adds it to the presenter list. initViews sets a
 * load listener that hides the bar, and passes a DelayedTask whose run finishes the activity. If
 * the show call returns false, the activity finishes at once. onDestroy cancels the timer and the
 * progress animation.
 */
package com.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;

import com.camera.allentertain.R;

import defaultpackage.AdCallback;
import defaultpackage.AdFactory;
import defaultpackage.AdFrequencyController;
import defaultpackage.BasePresenter;
import defaultpackage.DelayedTask;
import defaultpackage.PlayTimeTracker;
import defaultpackage.VideoAdController;

import java.util.List;

public class SplashSwitchAdActivity extends BaseMvpActivity implements AdCallback {
    public CountDownTimer countDownTimer;
    public ProgressBar progressBar;
    public ObjectAnimator progressAnimator;
    public VideoAdController switchAd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_splash;
    }

    /**
     * Static forwarder used by the anonymous load listener to reach the instance method.
     */
    public static void hideProgress(SplashSwitchAdActivity splashSwitchAdActivity, boolean hide) {
        splashSwitchAdActivity.hideProgress(hide);
    }

    @Override
    public void collectCallbacks(List<BasePresenter> list) {
        VideoAdController controller = AdFactory.getInstance().getAd("switch");
        this.switchAd = controller;
        list.add(controller);
    }

    @Override
    public void initViews() {
        // The loaded ad's key is ignored; any successful load hides the bar.
        this.switchAd.setListener(new AdFrequencyController.AdCallback() {
            @Override
            public void onLoadSuccess(String key) {
                SplashSwitchAdActivity.hideProgress(SplashSwitchAdActivity.this, true);
            }
        });
        // The returned boolean decides the path: true starts the progress bar, false closes the
        // screen immediately.
        if (this.switchAd.showAdWithCallback(this, new DelayedTask(1) {
            @Override
            public void run() {
                SplashSwitchAdActivity.this.finish();
            }
        })) {
            startProgress();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.countDownTimer = null;
        }
        // Stops the animation before teardown so it does not keep driving a destroyed view.
        hideProgress(true);
        super.onDestroy();
    }

    public final void hideProgress(boolean hide) {
        ObjectAnimator objectAnimator = this.progressAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
            // Clearing the field makes later calls skip the cancel.
            this.progressAnimator = null;
        }
        // The animator is always cancelled; visibility changes only when hide is true.
        if (this.progressBar != null && hide) {
            this.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public final void startProgress() {
        // Looked up lazily, once, on the first start.
        if (this.progressBar == null) {
            this.progressBar = (ProgressBar) findViewById(R.id.pb_splash);
        }
        this.progressBar.setVisibility(View.VISIBLE);
        // Fill the bar to 95% over 20 seconds
        int max = (int) (this.progressBar.getMax() * 0.95f);
        // With a max of 100, the target is (int)(100 × 0.95f) = 95, so the bar never reaches full
        // on its own.
        ObjectAnimator ofInt = ObjectAnimator.ofInt(this.progressBar, "progress", 0, max);
        this.progressAnimator = ofInt;
        ofInt.setDuration(20000L);
        this.progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Android also calls onAnimationEnd after cancel, so this runs when hideProgress
                // stops a running animation, not only after the full 20 seconds.
                PlayTimeTracker.getInstance().addLevel(2);
            }
        });
        this.progressAnimator.start();
    }

    @Override
    public void onAdLoad(String pageKey) {
    }

    @Override
    public void onAdClose(String adsId) {
    }

    @Override
    public void onFail(String pageKey, String msg) {
        // Only stops the countdown; this method does not finish the activity, hide the bar or
        // clear the field.
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
