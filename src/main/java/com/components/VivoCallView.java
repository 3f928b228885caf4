/*
 * Shows an incoming-call screen with a contact name, a phone number and either a muted looping
 * video or a still wallpaper. Callers set type and resourceUrl before the view is attached,
 * because onAttachedToWindow reads them once to choose between startVideo and loadWallpaper.
 * Detaching releases the player. setPhoneNumber shows the number and looks up a display name in
 * the device contacts when the contacts permission is held.
 */
package com.components;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telderix.show.R;

import defaultpackage.AppContextHolder;
import defaultpackage.ImageLoader;
import defaultpackage.ImageLoader2;
import defaultpackage.Logger;
import defaultpackage.PermissionUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VivoCallView extends FrameLayout implements IMediaPlayer.OnInfoListener {

    public VideoPlayerView videoView;//播放器

    public ImageView wallpaper;//背景图片

    public TextView contactName;//联系人名称

    public TextView phoneNumber;//电话号码

    public int type = 0;//当前样式：0是视频，其他是图片

    public String resourceUrl;//资源路径

    public VivoCallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VivoCallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 开始播放视频
     */
    public final void startVideo() {
        if (videoView == null) {
            return;
        }

        // A null or empty path starts no playback and leaves the video view with the visibility
        // the layout gave it.
        if(TextUtils.isEmpty(resourceUrl)) {
            return;
        }

        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoPath(resourceUrl);
        videoView.setLooping(true);
        // Registering this view adds nothing beyond onInfo below, which returns false for every
        // event and so reports none as handled.
        videoView.setOnInfoListener(this);
        videoView.setMute(true);
        videoView.prepare();
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        return false;
    }

    public final void initViews() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.vivo_call_view, null);
        addView(view);

        videoView = findViewById(R.id.video_view);

        wallpaper = findViewById(R.id.iv_wallpaper);

        contactName = findViewById(R.id.tv_contact_name);

        phoneNumber = findViewById(R.id.tv_phone_number);

        TextView phoneArea = findViewById(R.id.tv_phone_area);
    }

    /**
     * 释放播放器资源
     */
    public final void releasePlayer() {
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.d("VivoCallView", "onAttachedToWindow");
        // The choice is made only at attach time, so changes to type or resourceUrl made after
        // attaching take effect at the next attach.
        if (type == 0) {
            startVideo();
        } else {
            loadWallpaper();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.d("VivoCallView", "onDetachedFromWindow");
        // Runs each time the view leaves the window, so a later re-attach prepares the video again
        // through startVideo.
        releasePlayer();
    }

    /**
     * 设置电话号码
     */
    public void setPhoneNumber(String phoneNum) {

        // A fixed default name, kept when no contact matches or the permission is missing.
        String name = "\u672a\u77e5\u6765\u7535";

        //显示电话号码
        phoneNumber.setText(phoneNum);

        // Scans every phone row in the contacts provider and keeps the first one whose stored
        // number, with spaces removed, equals phoneNum exactly. phoneNum is compared as given, so
        // a stored "555 0100" matches "5550100".
        if (PermissionUtils.hasPermission(Manifest.permission_group.CONTACTS, AppContextHolder.getContext())) {
            //获取联系人姓名
            Cursor cursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"display_name", "data1"}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String pNum = cursor.getString(cursor.getColumnIndex("data1"));
                if (!TextUtils.isEmpty(pNum) && TextUtils.equals(phoneNum, pNum.replace(" ", ""))) {
                    //名字
                    name = cursor.getString(cursor.getColumnIndex("display_name"));
                    break;
                }
            }
            // The cursor is closed whether the loop ended on a match or ran out of rows.
            if (cursor != null) {
                cursor.close();
            }
        }

        contactName.setText(name);
    }

    /**
     * 设置资源路径
     */
    public void setResourceUrl(String url) {
        this.resourceUrl = url;
    }

    /**
     * 设置当前样式
     *
     * @param type 0表示视频样式，其他表示图片样式
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 加载背景图
     */
    public final void loadWallpaper() {
        wallpaper.setVisibility(View.VISIBLE);

        // A set path is loaded through ImageLoader2; without one, the bundled default background
        // drawable is loaded through ImageLoader instead.
        if (!TextUtils.isEmpty(resourceUrl)) {
            ImageLoader2.loadImage(resourceUrl, wallpaper);
        } else {
            ImageLoader.with(AppContextHolder.getContext())
                    .load(Integer.valueOf(R.drawable.call_show_bg_default))
                    .into(wallpaper);
        }
    }
}
