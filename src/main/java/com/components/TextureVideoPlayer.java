package com.components;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/** Plays one video url on a TextureView with the platform MediaPlayer and reports each state change. */
public class TextureVideoPlayer extends TextureView implements TextureView.SurfaceTextureListener {

    public enum VideoState {
        init, palying, pause, completion, error
    }

    public interface OnVideoPlayingListener {
        void onCompletion();

        void onPause();

        void onStart();

        void onPrepared();

        void onPlaying();

        void onError(int what, int extra);

        void onVideoSizeChanged(int width, int height);
    }

    public VideoState videoState = VideoState.init;
    public MediaPlayer mediaPlayer;
    public Surface surface;
    public String url;
    public int videoMode;
    public boolean prepared;
    public boolean playWhenReady;
    public OnVideoPlayingListener listener;

    public TextureVideoPlayer(Context context) {
        this(context, null);
    }

    public TextureVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** Mode 1 plays the video muted. */
    public void setVideoMode(int mode) {
        this.videoMode = mode;
    }

    public void setOnVideoPlayingListener(OnVideoPlayingListener listener) {
        this.listener = listener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void play() {
        playWhenReady = true;
        if (mediaPlayer == null) {
            prepare();
        } else if (prepared) {
            start();
        }
    }

    public void playOrPause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            videoState = VideoState.pause;
            if (listener != null) {
                listener.onPause();
            }
        } else {
            play();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public final void prepare() {
        if (url == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        prepared = false;
        try {
            mediaPlayer.setDataSource(url);
        } catch (Exception e) {
            videoState = VideoState.error;
            if (listener != null) {
                listener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            return;
        }
        if (videoMode == 1) {
            mediaPlayer.setVolume(0f, 0f);
        }
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (listener != null) {
                listener.onPrepared();
            }
            if (playWhenReady) {
                start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            videoState = VideoState.completion;
            if (listener != null) {
                listener.onCompletion();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            videoState = VideoState.error;
            if (listener != null) {
                listener.onError(what, extra);
            }
            return true;
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (listener != null && width > 0 && height > 0) {
                listener.onVideoSizeChanged(width, height);
            }
        });
        mediaPlayer.prepareAsync();
    }

    public final void start() {
        mediaPlayer.start();
        videoState = VideoState.palying;
        if (listener != null) {
            listener.onStart();
            listener.onPlaying();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        videoState = VideoState.init;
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

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
