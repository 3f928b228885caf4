/*
 * Provides a card overlay for a report result that shows a blurred copy of an image, a description
 * line and a watch-ad button, and records analytics when it is shown and clicked. Child views
 * exist only after the mask layout is inflated into the card in onFinishInflate. Callers set page
 * info and a click listener, and each click then bumps a shared popup counter and a local count.
 * Making the card visible picks either a frame-by-frame guide animation or a repeating button
 * pulse based on the shared counter, and hiding it stops both.
 */
package com.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.camera.allentertain.R;

import defaultpackage.FastBlur;
import defaultpackage.EventTracker;
import defaultpackage.AppContextHolder;
import defaultpackage.PopupCounter;
import defaultpackage.RenderBlur;
import defaultpackage.SchedulerProvider;

import io.reactivex.Observable;

public class ReportMaskLayout extends CardView implements View.OnClickListener {

    public ImageView blurImage;
    public TextView descText;
    public ImageView guideImage;
    public View btnWatchAd;
    public String pageEntrance;
    public String functionItem;
    /**
     * When true, setVisibility leaves the caller's description in place instead of switching to
     * the all-function text after a click.
     */
    public boolean fixedDesc;
    public View.OnClickListener watchAdClickListener;
    public AnimatorSet pulseAnimator;
    /**
     * Counts watch-ad clicks that reached a listener on this instance; any value above zero
     * changes the text the next time the card is made visible.
     */
    public int clickCount;

    public ReportMaskLayout(Context context) {
        super(context);
    }

    public ReportMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportMaskLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void fadeInBlur() {
        if (blurImage != null) {
            ObjectAnimator.ofFloat(blurImage, "alpha", 0.0f, 1.0f)
                .setDuration(500)
                .start();
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click is ignored entirely, so neither counter moves and no event
        // is sent.
        if (watchAdClickListener != null) {
            PopupCounter.increment();
            clickCount++;
            watchAdClickListener.onClick(v);
            EventTracker.trackEvent("FilterResultWatchVideo",
                "pageEntrance", pageEntrance, "functionItem", functionItem);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Inflation attaches the mask layout's children directly to this card, which is why the
        // lookups below work and must come after it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_report_mask, this, true);
        blurImage = (ImageView) findViewById(R.id.iv_mask_blur);
        descText = (TextView) findViewById(R.id.tv_desc);
        btnWatchAd = findViewById(R.id.btn_watch_ad);
        btnWatchAd.setOnClickListener(this);
        guideImage = (ImageView) findViewById(R.id.iv_guide);
        // Elevation and corner radius are zeroed so the card draws flat and square; applyBlur can
        // set a radius again later.
        setCardElevation(0);
        setRadius(0);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // This also fires when an ancestor's visibility changes, so a shown event can come from a
        // parent becoming visible; hiding sends nothing.
        if (visibility == VISIBLE) {
            EventTracker.trackEvent("FilterResultShadow",
                "pageEntrance", pageEntrance, "functionItem", functionItem);
        }
    }

    public void setBlurBitmap(Bitmap bitmap) {
        applyBlur(bitmap, 0);
    }

    public void setBlurBitmapScaleType(ImageView.ScaleType scaleType) {
        if (blurImage != null) {
            blurImage.setScaleType(scaleType);
        }
    }

    public void setFixedDesc(boolean fixedDesc) {
        this.fixedDesc = fixedDesc;
    }

    @Override
    public void setVisibility(int visibility) {
        // The new visibility is applied first, so when the pulse is cancelled below, its end
        // listener already sees the view as not visible and does not restart it.
        super.setVisibility(visibility);
        if (!fixedDesc && visibility == VISIBLE && clickCount > 0) {
            descText.setText(R.string.ad_dialog_desc_fun_all);
        }
        if (visibility == VISIBLE) {
            // The shared counter decides the cue: the guide animation when it says to show,
            // otherwise the button pulse.
            if (PopupCounter.shouldShow()) {
                startGuideAnimation();
            } else {
                playPulseAnimation();
            }
        } else {
            if (this.pulseAnimator != null) {
                this.pulseAnimator.cancel();
            }
            stopGuideAnimation();
        }
    }

    public void setWatchAdBtnOnClickListener(View.OnClickListener watchadClickListener) {
        this.watchAdClickListener = watchadClickListener;
    }

    public void startGuideAnimation() {
        guideImage.setVisibility(View.VISIBLE);
        // The guide's background must be an AnimationDrawable for this cast, and its frames start
        // only when a background is set.
        AnimationDrawable background = (AnimationDrawable) guideImage.getBackground();
        if (background != null) {
            background.start();
            guideImage.setVisibility(View.VISIBLE);
        }
    }

    public void stopGuideAnimation() {
        if (guideImage.getVisibility() != View.VISIBLE) {
            return;
        }
        AnimationDrawable background = (AnimationDrawable) guideImage.getBackground();
        if (background != null) {
            background.stop();
            guideImage.setVisibility(View.GONE);
        }
    }

    /**
     * The set is built once and reused. Each run scales the button from 1.0 to 1.15 in 300 ms and
     * back in 300 ms, so one pulse takes 600 ms. The end listener restarts it while the view is
     * attached and visible, so it repeats.
     */
    public final void playPulseAnimation() {
        if (this.pulseAnimator == null) {
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.15f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.15f);
            ObjectAnimator scaleOut = ObjectAnimator.ofPropertyValuesHolder(btnWatchAd, scaleX, scaleY);
            scaleOut.setDuration(300);
            PropertyValuesHolder scaleX2 = PropertyValuesHolder.ofFloat("scaleX", 1.15f, 1.0f);
            PropertyValuesHolder scaleY2 = PropertyValuesHolder.ofFloat("scaleY", 1.15f, 1.0f);
            ObjectAnimator scaleIn = ObjectAnimator.ofPropertyValuesHolder(btnWatchAd, scaleX2, scaleY2);
            scaleIn.setDuration(300);
            this.pulseAnimator = new AnimatorSet();
            this.pulseAnimator.play(scaleOut).before(scaleIn);
            this.pulseAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Cancelling an AnimatorSet also calls onAnimationEnd, so this check is what
                    // stops a cancel from looping straight into a new pulse.
                    if (isAttachedToWindow() && getVisibility() == VISIBLE && btnWatchAd != null) {
                        pulseAnimator.start();
                    }
                }
            });
        }
        this.pulseAnimator.start();
    }

    public void applyBlur(Bitmap bitmap, float radius) {
        // The radius argument sets the card's corner radius, not the blur strength, which is fixed
        // at 25 below; setBlurBitmap passes 0 for square corners.
        setRadius(radius);
        // The source is first copied to a mutable ARGB_8888 bitmap, so the blur works on the copy;
        // a null bitmap throws here before anything is scheduled.
        Observable.just(bitmap.copy(Bitmap.Config.ARGB_8888, true))
            .map(blurBitmap -> {
                if (android.os.Build.VERSION.SDK_INT >= 18) {
                    return RenderBlur.blur(AppContextHolder.getContext(), blurBitmap, 25);
                } else {
                    return FastBlur.blur(blurBitmap, 25, true);
                }
            })
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(blurBitmap -> {
                if (blurImage != null) {
                    blurImage.setImageBitmap(blurBitmap);
                }
            });
    }

    public void setPageInfo(String pageEntrance, String functionItem) {
        this.pageEntrance = pageEntrance;
        this.functionItem = functionItem;
    }

    public void showHighlightedDesc(String before, String target, String after) {
        if (descText != null) {
            // Two specific target strings are swapped for fixed shorter forms before the text is
            // built; target must be non-null.
            if (target.equals("童颜相机")) {
                target = "童颜";
            } else if (target.equals("变老相机")) {
                target = "变老";
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(before + target + after);
            // Only the target part is colored. For before "ab", target "cd" and after "e", the
            // text is "abcde" and the span covers indices 2 to 4, which is "cd"; the exclusive
            // edges keep text typed at either end uncolored.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3201")), before.length(), before.length() + target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            descText.setText(builder);
        }
    }
}
