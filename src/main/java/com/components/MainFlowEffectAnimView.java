/*
 * Cross-fades two child views, iv_original and iv_effect, in a repeating loop while MainFragment
 * reports itself resumed. onFinishInflate finds the two children; setNeedPlay, the attach and
 * detach callbacks and resumeAnimation and pauseAnimation then choose between startAnimation and
 * stopAnimation. startAnimation runs one AnimatorSet of two value animators, 0 to 1 and then 1 to
 * 0, whose values onAnimationUpdate turns into complementary alphas, and the set restarts itself
 * when it ends while animating stays true. stopAnimation hides the original and leaves the effect
 * fully opaque.
 */
package com.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.landelor.camera.mvp.view.fragment.MainFragment;
import com.camera.allentertain.R;

public class MainFlowEffectAnimView extends FrameLayout implements ValueAnimator.AnimatorUpdateListener {
    public AnimatorSet flowAnimator;
    /**
     * True from a successful start until stopAnimation, and read by the end listener to decide
     * whether to loop again.
     */
    public boolean animating;

    /**
     * Set only through setNeedPlay, and gates what the lifecycle callbacks and resume or pause do.
     */
    public boolean needPlay;
    public View originalView;
    public View effectView;

    public MainFlowEffectAnimView(Context context) {
        super(context);
    }

    public MainFlowEffectAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainFlowEffectAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void startAnimation() {
        // Does nothing while a loop is already marked as running or while the fragment is not
        // resumed, so repeated calls do not restart the fade.
        if (!animating && MainFragment.sResumed) {
            originalView.setAlpha(0.0f);
            effectView.setAlpha(1.0f);
            originalView.setVisibility(VISIBLE);
            effectView.setVisibility(VISIBLE);
            // Built once and reused, but stopAnimation drops it after cancelling a running set, so
            // the next start builds a new one.
            if (flowAnimator == null) {
                flowAnimator = new AnimatorSet();
                ValueAnimator va1 = ValueAnimator.ofFloat(0.0f, 1.0f);
                va1.addUpdateListener(this);
                va1.setDuration(1500);
                va1.setStartDelay(1000);
                ValueAnimator va2 = ValueAnimator.ofFloat(1.0f, 0.0f);
                va2.addUpdateListener(this);
                va2.setDuration(1500);
                va2.setStartDelay(1000);
                // Each cycle waits 1000 ms, fades up for 1500 ms, waits 1000 ms again and fades
                // back for 1500 ms, giving 5000 ms per loop.
                flowAnimator.play(va1).before(va2);
                flowAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Loop the fade sequence while still animating
                        if (animating && MainFragment.sResumed) {
                            flowAnimator.start();
                        }
                    }
                });
            }
            if (flowAnimator.isRunning()) {
                // The cancel triggers the end listener, but animating is already false here, so
                // the listener does not restart the set before the start below.
                flowAnimator.cancel();
                animating = false;
            }
            flowAnimator.start();
            animating = true;
        }
    }

    public final void stopAnimation() {
        if (!animating) {
            return;
        }
        // Cleared before cancel so the end listener, which cancel triggers, does not start the set
        // again.
        animating = false;
        if (flowAnimator != null && flowAnimator.isRunning()) {
            flowAnimator.cancel();
            flowAnimator = null;
        }
        originalView.setVisibility(GONE);
        effectView.setAlpha(1.0f);
        effectView.setVisibility(VISIBLE);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (effectView != null) {
            // The two alphas always sum to 1, so at t = 0.25 the original shows at 0.25 and the
            // effect at 0.75.
            float t = (float) animation.getAnimatedValue();
            originalView.setAlpha(t);
            effectView.setAlpha(1.0f - t);
        }
    }

    public void setNeedPlay(boolean needPlay) {
        this.needPlay = needPlay;
        if (this.needPlay) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    /**
     * Resumes a paused set in place, or starts a new loop when stopAnimation has discarded the
     * set.
     */
    public void resumeAnimation() {
        if (needPlay) {
            if (flowAnimator != null) {
                flowAnimator.resume();
            } else {
                startAnimation();
            }
        }
    }

    /**
     * Pauses the existing set so resumeAnimation can continue from the same point, and falls back
     * to a full stop when no set exists.
     */
    public void pauseAnimation() {
        if (needPlay) {
            if (flowAnimator != null) {
                flowAnimator.pause();
            } else {
                stopAnimation();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (needPlay) {
            startAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (needPlay) {
            stopAnimation();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // startAnimation, stopAnimation and onAnimationUpdate all use these two views, so they
        // must be found before any animation starts.
        originalView = findViewById(R.id.iv_original);
        effectView = findViewById(R.id.iv_effect);
    }
}
