package com.components;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/** Plays one video (file or url) on a TextureView; looping, mute and the info listener are kept across players. */
public class VideoPlayerView extends FrameLayout implements TextureView.SurfaceTextureListener {

    public interface OnVideoPrepareListener {
        void onPrepared();
    }

    public TextureView textureView;
    public Surface surface;
    public IMediaPlayer mediaPlayer;
    public String videoPath;
    public boolean looping;
    public boolean mute;
    public boolean prepared;
    public boolean playWhenPrepared = true;
    public IMediaPlayer.OnInfoListener infoListener;
    public OnVideoPrepareListener prepareListener;

    public VideoPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public VideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public IMediaPlayer createMediaPlayer() {
        return new IjkMediaPlayer();
    }

    public void setVideoPath(String path) {
        this.videoPath = path;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (mediaPlayer != null) {
            float volume = mute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        this.infoListener = listener;
        if (mediaPlayer != null) {
            mediaPlayer.setOnInfoListener(listener);
        }
    }

    public void setOnVideoPrepareListener(OnVideoPrepareListener listener) {
        this.prepareListener = listener;
    }

    /** Starts a new player on the current path; it plays as soon as it is prepared. */
    public void prepare() {
        release();
        if (videoPath == null) {
            return;
        }
        mediaPlayer = createMediaPlayer();
        prepared = false;
        playWhenPrepared = true;
        try {
            mediaPlayer.setDataSource(videoPath);
        } catch (Exception e) {
            release();
            return;
        }
        mediaPlayer.setLooping(looping);
        float volume = mute ? 0f : 1f;
        mediaPlayer.setVolume(volume, volume);
        if (infoListener != null) {
            mediaPlayer.setOnInfoListener(infoListener);
        }
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                prepared = true;
                if (playWhenPrepared) {
                    mp.start();
                }
                if (prepareListener != null) {
                    prepareListener.onPrepared();
                }
            }
        });
        mediaPlayer.prepareAsync();
    }

    /** Plays from where it stopped, preparing a player first when there is none. */
    public void start2() {
        if (mediaPlayer == null) {
            prepare();
            return;
        }
        playWhenPrepared = true;
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void resume() {
        start2();
    }

    public void pause() {
        playWhenPrepared = false;
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    public void destroy() {
        release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
