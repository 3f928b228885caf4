/*
 * A VideoPlayerView variant whose createMediaPlayer returns an AndroidMediaPlayer, so playback
 * here goes through the platform MediaPlayer wrapped by ijkplayer's adapter.
 */
package com.components;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class CallShowPlayerView extends VideoPlayerView{
    public CallShowPlayerView(@NonNull Context context) {
        super(context);
    }

    public CallShowPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public IMediaPlayer createMediaPlayer() {
        return new AndroidMediaPlayer();
    }
}
