/*
 * Renders one call-show entry: cover image, title, author, like count and set buttons, plus a
 * hosted video player and two overlays. The overlays are a video preview group and a call preview
 * group whose answer icon bounces, and they replace each other. bind fills the view from a
 * ShowListBean and a PreviewCallback. The callback's mode() decides whether this entry is the
 * applied call show, and its pageIndex() picks the overlay when the view is reattached. Every
 * child click goes to onClick, which toggles likes, posts set, preview and unlock events on
 * EventDispatcher, or pauses and resumes playback. The player's render-start info fades out the
 * cover, and an unlock overlay over a blurred snapshot of the video can block all touches.
 */
package com.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telderix.show.R;
import com.telderix.show.bean.event.CallShowPreviewEvent;
import com.telderix.show.bean.event.SetCallShowEvent;
import com.telderix.show.bean.response.MainClassifyReviewResponse;
import com.zentetec.common.utils.thread.ThreadPool;

import defaultpackage.AppContextHolder;
import defaultpackage.BitmapBlurUtils;
import defaultpackage.EventDispatcher;
import defaultpackage.EventTracker;
import defaultpackage.ImageLoader;
import defaultpackage.PreferenceStore;
import defaultpackage.PreviewCallback;
import defaultpackage.ScreenUtils;
import defaultpackage.AdFrequencyController;
import defaultpackage.StartupTaskRunner;

import java.text.NumberFormat;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class CallShowItemView extends ConstraintLayout implements IMediaPlayer.OnInfoListener, View.OnClickListener {

    public ImageView maskImage;
    public ImageView likeIcon;
    public TextView likeCountText;
    public TextView setButton;
    public TextView previewSetButton;
    public TextView authorText;
    public TextView titleText;
    public View progressBar;

    /**
     * Like state drawn by the icon; flipped on each accepted tap and read by likeRunnable when it
     * saves the result.
     */
    public boolean liked;
    public View videoPreviewGroup;
    public View callPreviewGroup;
    public VideoPlayerView videoPlayerView;
    public FrameLayout videoParent;

    public NumberFormat numberFormat;
    public MainClassifyReviewResponse.ShowListBean showBean;
    public TranslateAnimation arrowAnimation;

    /**
     * True while the like grow animation runs; onClick ignores like taps until it is cleared.
     */
    public boolean likeAnimating;

    public PreviewCallback callback;
    /**
     * True when this entry's video URL equals callback.mode(); the set buttons then show the
     * current label and clicks on them post nothing.
     */
    public boolean currentCallShow;

    public View answerView;

    public View unlockAdView;
    public ImageView blurBackground;

    public CallShowItemView(Context context) {
        this(context, null);
    }

    public CallShowItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallShowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // bind, onClick and the animation helpers use these references, so they must not run
        // before inflation has finished.
        videoParent = (FrameLayout) findViewById(R.id.fl_video_parent);
        maskImage = (ImageView) findViewById(R.id.iv_mask);
        videoPreviewGroup = findViewById(R.id.group_video_preview);
        callPreviewGroup = findViewById(R.id.group_call_preview);
        likeCountText = (TextView) findViewById(R.id.btn_like);
        likeIcon = (ImageView) findViewById(R.id.iv_like);
        answerView = findViewById(R.id.iv_answer);
        titleText = (TextView) findViewById(R.id.tv_title);
        authorText = (TextView) findViewById(R.id.tv_author);
        progressBar = findViewById(R.id.progressBar);
        setButton = (TextView) findViewById(R.id.btn_set);
        previewSetButton = (TextView) findViewById(R.id.btn_preview_set);
        unlockAdView = findViewById(R.id.rl_unlock_ad_view);
        blurBackground = (ImageView) findViewById(R.id.blur_background);

        setButton.setOnClickListener(this);
        previewSetButton.setOnClickListener(this);
        findViewById(R.id.btn_preview).setOnClickListener(this);
        findViewById(R.id.like_click).setOnClickListener(this);
        findViewById(R.id.tv_unlock).setOnClickListener(this);
        findViewById(R.id.iv_guide).setOnClickListener(this);
        likeCountText.setOnClickListener(this);
        // Registering on the item itself lets taps outside the child buttons reach onClick as
        // well.
        setOnClickListener(this);

        numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);

    }

    /**
     * Acts only when the call preview group's visibility actually changes, so repeated calls with
     * the same value leave a running arrow animation alone; each change shows one group and hides
     * the other.
     */
    public void setCallPreviewGroupVisible(boolean visible) {
        if (visible && callPreviewGroup.getVisibility() != View.VISIBLE) {
            callPreviewGroup.setVisibility(View.VISIBLE);
            startArrowAnimation();
            videoPreviewGroup.setVisibility(View.GONE);
        } else if (!visible && callPreviewGroup.getVisibility() == View.VISIBLE) {
            callPreviewGroup.setVisibility(View.GONE);
            stopArrowAnimation();
            videoPreviewGroup.setVisibility(View.VISIBLE);
        }
    }

    public void setVideoPlayerView(VideoPlayerView videoPlayerView) {
        this.videoPlayerView = videoPlayerView;
        // The player fills the container; addView throws if the player still has another parent,
        // so it must be removed from a previous item first.
        videoParent.addView(videoPlayerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Builds and caches the animation once, then starts it on answerView; stopArrowAnimation
     * cancels the cached one.
     */
    public final void startArrowAnimation() {
        if (answerView == null) {
            return;
        }
        if (arrowAnimation == null) {
            // Moves 100 pixels up over 200 ms, then reverses, repeating forever, so the icon bobs
            // up and back every 400 ms until cancelled.
            arrowAnimation = new TranslateAnimation(0, 0, 0, -100);
            arrowAnimation.setInterpolator(new AccelerateInterpolator());
            arrowAnimation.setDuration(200);
            arrowAnimation.setRepeatCount(Animation.INFINITE);
            arrowAnimation.setRepeatMode(Animation.REVERSE);
        }
        answerView.startAnimation(arrowAnimation);
    }

    public final void stopArrowAnimation() {
        if (arrowAnimation != null) {
            arrowAnimation.cancel();
            // clearAnimation detaches the animation from answerView so the icon returns to its
            // resting position.
            answerView.clearAnimation();
        }
    }



    /**
     * Stores the bean and callback that updateSetButtonState, onClick and likeRunnable read later,
     * loads the cover into the mask and restores the saved like state without animation.
     * isHorizontalScrollMode set to true opens the call preview overlay, false the video preview
     * overlay.
     */
    public void bind(boolean isHorizontalScrollMode,MainClassifyReviewResponse.ShowListBean bean, PreviewCallback callback) {
        this.showBean = bean;
        this.callback = callback;
        ImageLoader.with(this).newRequest().load(bean.getCoverUrl()).applyDefaultOptions().into(maskImage);

        updateSetButtonState();

        titleText.setText(bean.getTitle());
        authorText.setText(bean.getAuthor());
        // For example, 12345 likes gives 1.23, which is displayed as "1.23万".
        String likeCount = numberFormat.format((float) bean.getLikeCount() / 10000);
        // Longer strings drop their decimals, so 1234567 likes, formatted as "123.46", becomes
        // "123".
        int likeCountSubLength = 4;
        // Another case: 123456 likes formats as "12.35", five characters, so it is recomputed by
        // truncating 12.3456 to "12", shown as "12万".
        if (likeCount.length() > likeCountSubLength)
            likeCount = String.valueOf((long) ((float) bean.getLikeCount() / 10000));
        likeCountText.setText(likeCount + "万");

        // The flag comes from StartupTaskRunner.isLiked for the video URL; setLike(false) then
        // draws it without the pop animation.
        liked = StartupTaskRunner.getInstance().isLiked(showBean.getVideoUrl());
        setLike(false);
        setCallPreviewGroupVisible(isHorizontalScrollMode);
    }

    public void updateSetButtonState() {
        // An empty mode never matches, so no entry is marked current; otherwise the match is by
        // exact video URL. In the not-current case the two buttons get different labels.
        if (!TextUtils.isEmpty(callback.mode()) && TextUtils.equals(showBean.getVideoUrl(), callback.mode())) {
            setButton.setText(R.string.current_call_show);
            previewSetButton.setText(R.string.current_call_show);
            currentCallShow = true;
        } else {
            setButton.setText(R.string.set_wallpaper);
            previewSetButton.setText(R.string.set_call_show);
            currentCallShow = false;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The applied show can change while the view is detached, so the labels are refreshed on
        // every attach.
        updateSetButtonState();
        if (callback != null)
            setCallPreviewGroupVisible(callback.pageIndex());
        // onDetachedFromWindow stopped the arrow, and setCallPreviewGroupVisible skips a group
        // that is already visible, so the animation is restarted here explicitly.
        if (callPreviewGroup != null && callPreviewGroup.getVisibility() == View.VISIBLE)
            startArrowAnimation();
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        switch (i) {
            // Only the first rendered frame is handled; it triggers the delayed fade of the cover.
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                updateVideoMask(false);
                break;
        }
        return false;
    }


    /**
     * Runs 200 ms later on the view's handler. true shows the progress bar with a fully opaque
     * cover; false hides the progress bar and fades the cover out over 100 ms.
     */
    public void updateVideoMask(final boolean isFirstFrame) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (maskImage != null) {
                    if (isFirstFrame) {
                        progressBar.setVisibility(View.VISIBLE);
                        maskImage.setAlpha(1f);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        maskImage.animate().alpha(0f).setDuration(100).start();
                    }
                }
            }
        }, 200L);

    }

    @Override
    public void onDetachedFromWindow() {
        stopArrowAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_like || v.getId() == R.id.like_click) {
            // Taps during the grow animation are dropped so the flag and the icon cannot drift
            // apart.
            if (likeAnimating)
                return;
            liked = !liked;
            // Only a change to liked plays the animation; unliking redraws the outline icon at
            // once.
            setLike(true);
            // The preference flag is switched off on the first like tap and stays false
            // afterwards.
            if (PreferenceStore.getInstance().getBoolean("sp_first_like", true)) {
                PreferenceStore.getInstance().putBoolean("sp_first_like", false);
            }
            //延迟保存点赞状态，连续点击只保存最后一次
            ThreadPool.removeUITaskCallbacks(likeRunnable);
            ThreadPool.runUITask(likeRunnable, 500L);
            EventTracker.track("CallshowFavBtnClick");
        } else if (v.getId() == R.id.btn_set || v.getId() == R.id.btn_preview_set) {
            // The already applied show posts no new set event.
            if (currentCallShow)
                return;
            EventDispatcher.getInstance().post(new SetCallShowEvent(showBean));
        } else if (v.getId() == R.id.btn_preview) {

            if (callPreviewGroup != null) {
                // Toggles the overlays and posts the new call preview visibility; only opening the
                // call preview is tracked.
                boolean visible = callPreviewGroup.getVisibility() == View.VISIBLE;
                if (visible) {
                    callPreviewGroup.setVisibility(View.GONE);
                    stopArrowAnimation();
                    videoPreviewGroup.setVisibility(View.VISIBLE);
                } else {
                    callPreviewGroup.setVisibility(View.VISIBLE);
                    startArrowAnimation();
                    videoPreviewGroup.setVisibility(View.GONE);
                    EventTracker.track("CallshowPreviewBtnClick");
                }
                EventDispatcher.getInstance().post(new CallShowPreviewEvent(!visible));
            }
        } else if (v.getId() == R.id.call_show_item) {
            // When the call preview is open, a tap closes it first; otherwise the tap pauses a
            // playing video or resumes a paused one.
            if (callPreviewGroup != null && callPreviewGroup.getVisibility() == View.VISIBLE) {
                callPreviewGroup.setVisibility(View.GONE);
                stopArrowAnimation();
                videoPreviewGroup.setVisibility(View.VISIBLE);
                EventDispatcher.getInstance().post(new CallShowPreviewEvent(false));
            } else {
                if (videoPlayerView != null) {
                    if (videoPlayerView.isPlaying())
                        videoPlayerView.pause();
                    else
                        videoPlayerView.resume();
                }
            }
        } else if (v.getId() == R.id.tv_unlock || v.getId() == R.id.iv_guide) {
            EventDispatcher.getInstance().post(new ShowFuncClickEvent(4, showBean));

        }

    }

    /**
     * Reads liked when it runs, not when it was posted: taps at 0, 200 and 300 ms lead to one save
     * at 800 ms with the final state.
     */
    public Runnable likeRunnable = () -> {
        if (liked) {
            StartupTaskRunner.getInstance().addLike(showBean);
        } else {
            StartupTaskRunner.getInstance().removeLike(showBean);
        }
    };

    private void setLike(boolean anim) {
        // Non-animated path: resets any alpha and scale left by an earlier animation, clears
        // likeAnimating and picks the filled or outline drawable.
        if (!anim || !liked) {
            likeAnimating = false;
            likeIcon.setAlpha(1f);
            likeIcon.setScaleX(1f);
            likeIcon.setScaleY(1f);
            likeIcon.setImageResource(liked ? R.drawable.ic_video_like_sel : R.drawable.ic_video_like_nor);
        } else {
            likeAnimating = true;
            // Shrinks to nothing at half alpha over 300 ms, then swaps to the filled drawable and
            // overshoots back to full size over 600 ms; likeAnimating is cleared only when that
            // second stage ends.
            likeIcon.animate().alpha(0.5f).scaleX(0f).scaleY(0f).setInterpolator(new AccelerateInterpolator()).setDuration(300L).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (likeIcon == null)
                        return;
                    // A ViewPropertyAnimator keeps its listener for later animations, so it is
                    // removed before the next stage starts to avoid re-entering this callback.
                    likeIcon.animate().setListener(null);
                    if (liked) {
                        likeIcon.setImageResource(R.drawable.ic_video_like_sel);
                        likeIcon.setAlpha(1f);
                        likeIcon.animate().scaleX(1f).scaleY(1f).setInterpolator(new OvershootInterpolator(4)).setDuration(600).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (likeIcon == null)
                                    return;
                                likeAnimating = false;

                                likeIcon.animate().setListener(null);
                            }
                        }).start();
                    }
                }
            }).start();
        }
    }

    /**
     * Changes only the flag and the drawable; a pending save is not cancelled and scale or alpha
     * are not reset.
     */
    public void resetLike() {
        liked = false;
        likeIcon.setImageResource(R.drawable.ic_video_like_nor);
    }

    public void hidePreviewGroups() {
        videoPreviewGroup.setVisibility(View.GONE);
        callPreviewGroup.setVisibility(View.GONE);
    }

    public void showUnlockAd() {
        // Nothing is shown when the overlay is absent from the layout or AdFrequencyController
        // reports a time limit.
        if (unlockAdView == null || AdFrequencyController.isTimeLimited()) {
            return;
        }
        unlockAdView.setVisibility(View.VISIBLE);
        // The screen width and height are only checked for being positive; the snapshot has the
        // player's own size, and a null result leaves the background empty.
        Bitmap bitmap = captureBlurredBitmap(videoPlayerView, ScreenUtils.getScreenSize(AppContextHolder.getContext())[0]
                , ScreenUtils.getScreenSize(AppContextHolder.getContext())[1]);
        blurBackground.setImageBitmap(bitmap);
        //拦截触摸事件，不再向外传递
        unlockAdView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /** Shows the cover over the item while its video is not playing yet. */
    public void preload(boolean showCover) {
        // Without a bound bean or an inflated mask there is nothing to load.
        if (showBean == null || maskImage == null) {
            return;
        }
        maskImage.setVisibility(showCover ? View.VISIBLE : View.GONE);
        ImageLoader.with(this).newRequest().load(showBean.getCoverUrl()).applyDefaultOptions().into(maskImage);
    }

    public void onCallShowApplied() {
        // Re-reads callback.mode() so the buttons follow a newly applied show.
        updateSetButtonState();
    }

    public void showLocked() {
        showUnlockAd();
    }

    public void showUnlocked() {
        hideUnlockAd();
    }

    public void hideUnlockAd() {
        if (unlockAdView != null) {
            unlockAdView.setVisibility(View.GONE);
            // Removing the touch listener lets touches reach the views underneath again.
            unlockAdView.setOnTouchListener(null);
        }
    }

    /**
     * 截取View并模糊处理，宽高无效或截图失败时返回null
     */
    public Bitmap captureBlurredBitmap(View view, int width, int height) {

        if (view == null) return null;

        if (width <= 0 || height <= 0)
            return null;

        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap == null) {
            return null;
        }
        // The cached bitmap belongs to the view and is released by destroyDrawingCache, so a copy
        // is taken first and later blurred with radius 25.
        bitmap = Bitmap.createBitmap(bitmap);
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);

        return BitmapBlurUtils.blur(AppContextHolder.getContext(), bitmap, 25);
    }

}
