/*
 * Shows an incoming-call screen: a looping muted video or a still wallpaper behind the contact
 * name, formatted number and accept/reject buttons. Callers set the type, number, resource URL and
 * listener. Attaching to the window then starts the video or the wallpaper, starts the accept
 * button's bouncing animation and sends a statistics broadcast. Presses on the two buttons reach
 * the listener on touch-down. Detaching releases the player and cancels the animation, so a later
 * attach starts both afresh.
 */
package com.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telderix.show.R;

import defaultpackage.AppContextHolder;
import defaultpackage.ImageLoader;
import defaultpackage.ImageLoader2;
import defaultpackage.Logger;

import java.util.Locale;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class CallView extends RelativeLayout implements View.OnClickListener, View.OnTouchListener, IMediaPlayer.OnInfoListener {
    public VideoPlayerView videoView;
    public ImageView wallpaperView;
    public TextView contactNameView;
    public TextView phoneNumberView;
    public ImageView rejectButton;
    public ImageView acceptButton;

    /**
     * Video path or wallpaper image URL. When it is empty, playVideo does nothing and
     * showWallpaper shows the bundled default background instead.
     */
    public String resourceUrl;
    /**
     * Receives accept and reject presses. It may be null, in which case presses are only logged.
     */
    public UserActionListener listener;

    // 0 plays the video, any other value shows the wallpaper
    public int type = 0;


    public interface UserActionListener {
        void onReject();

        void onAccept();
    }

    public CallView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public CallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Starts looping, muted playback of resourceUrl. It returns without change when the player is
     * missing, the URL is empty or playback is already running, so the calls from setResourceUrl
     * and onAttachedToWindow do not restart it.
     */
    public final void playVideo() {
        if (videoView == null) {
            return;
        }

        if (TextUtils.isEmpty(resourceUrl)) {
            return;
        }

        if (videoView.isPlaying()) {
            return;
        }

        videoView.setVisibility(VISIBLE);
        videoView.setVideoPath(resourceUrl);
        videoView.setLooping(true);
        // Registers this view for player info events; onInfo returns false for every event,
        // leaving them unhandled.
        videoView.setOnInfoListener(this);
        videoView.setMute(true);
        videoView.prepare();
    }


    public final void initViews() {
        // Inflated without a parent and then added, so the layout becomes a child of this
        // RelativeLayout and the lookups below search inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.call_view, null);
        addView(view);

        videoView = findViewById(R.id.video_view);
        wallpaperView = findViewById(R.id.iv_wallpaper);
        contactNameView = findViewById(R.id.tv_contact_name);
        phoneNumberView = findViewById(R.id.tv_phone_number);
        TextView phoneAreaView = findViewById(R.id.tv_phone_area);
        rejectButton = findViewById(R.id.btn_reject);
        acceptButton = findViewById(R.id.btn_accept);

        // Presses on the buttons reach the listener through onTouch.
        rejectButton.setOnTouchListener(this);
        acceptButton.setOnTouchListener(this);
    }

    public ObjectAnimator animator;

    /**
     * Bounces the accept button 100 pixels up over 200 ms on an accelerating curve, then back
     * down, repeating forever. The animator is built once and reused for as long as the field
     * holds it.
     */
    public final void startAnimation() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(acceptButton, "translationY", 0, -100);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.setDuration(200);
            animator.setRepeatCount(Animation.INFINITE);
            animator.setRepeatMode(Animation.REVERSE);

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }

        animator.start();
    }

    public final void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            // Dropping the reference makes the next startAnimation build a fresh animator.
            animator = null;
        }
    }

    public final void releaseVideo() {
        if (videoView != null) {
            videoView.release();
        }
    }

    public VideoPlayerView getVideoPlayerView() {
        return videoView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.logInfo("CallView", "onAttachedToWindow");
        if (type == 0) {
            playVideo();
        } else {
            showWallpaper();
        }
        startAnimation();
        // Reports each showing of the call screen as a broadcast with the event name
        // CallShowRingShow.
        Intent intent = new Intent("com.face.camera.ACTION_STATISTIC");
        intent.putExtra("EVENT", "CallShowRingShow");
        getContext().sendBroadcast(intent);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.logInfo("CallView", "onDetachedFromWindow");
        releaseVideo();
        cancelAnimation();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_accept) {
            Log.i("abc", "accept");
            if (listener != null) {
                listener.onAccept();
            }
        } else if (viewId == R.id.btn_reject) {
            Log.i("abc", "reject");
            if (listener != null) {
                listener.onReject();
            }
        }
    }

    /**
     * Acts only on ACTION_DOWN, so one press fires the listener once rather than again on move or
     * up events. Returning false leaves the event unconsumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }

        int id = v.getId();
        if (id == R.id.btn_accept) {
            Logger.logClick("abc", "accept");
            if (listener != null) {
                listener.onAccept();
            }
        } else if (id == R.id.btn_reject) {
            Logger.logClick("abc", "reject");
            if (listener != null) {
                listener.onReject();
            }
        }
        return false;
    }

    public void setOnUserActionListener(UserActionListener listener) {
        this.listener = listener;
    }

    public void setPhoneNumber(String number) {
        // Formats for the default locale's country for display, falling back to the raw number;
        // the contact lookup uses the raw number.
        String formatNumber = PhoneNumberUtils.formatNumber(number, Locale.getDefault().getCountry());
        if (formatNumber == null) {
            formatNumber = number;
        }
        Logger.logDebug("xyz formatNumber：",formatNumber);

        phoneNumberView.setText(formatNumber);
        String queryContactName = queryContactName(getContext(), number);
        // An empty lookup result, which includes a null or empty number, shows a fixed
        // unknown-caller label instead.
        if (TextUtils.isEmpty(queryContactName)) {
            queryContactName = "未知来电";
        }
        contactNameView.setText(queryContactName);
    }

    /**
     * Starts playback right away whatever the type is. The later playVideo call in
     * onAttachedToWindow is then stopped by the isPlaying guard.
     */
    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
        playVideo();
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Loads the remote image when a URL is set; otherwise it loads the bundled default background
     * through the app-wide context.
     */
    public final void showWallpaper() {
        wallpaperView.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(resourceUrl)) {
            ImageLoader2.load(resourceUrl, wallpaperView);
        } else {
            ImageLoader.with(AppContextHolder.getContext()).load(R.drawable.call_show_bg_default).into(wallpaperView);
        }
    }

    /**
     * Queries the contacts PhoneLookup filter URI with the URL-encoded number and returns the
     * first match's display name. It returns an empty string for an empty number or when nothing
     * matches, and closes the cursor before returning.
     */
    public String queryContactName(Context context, String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        Cursor cursor = context.getContentResolver().query(
                Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME},
                null,
                null,
                null);

        String name = "";
        if (cursor.moveToFirst()) {
            name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
        }
        cursor.close();
        return name;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        return false;
    }
}
