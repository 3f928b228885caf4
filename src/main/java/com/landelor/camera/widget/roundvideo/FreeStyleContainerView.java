package com.landelor.camera.widget.roundvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Movie;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.landelor.camera.bean.EmotionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The emotion editor's canvas: a background (still or animated) with the user's cut-out person
 * and emotion layers (still or animated) on it. Layers can be dragged while touchable; animated
 * layers play while started, and any moment can be drawn into a bitmap.
 */
public class FreeStyleContainerView extends View {

    /** Told the size of the canvas once it is laid out. */
    public interface OnBeanSwapListener {
        void onSizeChanged(int width, int height);
    }

    public static class Layer {
        public Bitmap bitmap;
        public Movie movie;
        public float rotation;
        public boolean person;
        public EmotionBean bean;
        public float dx;
        public float dy;
    }

    public final List<Layer> layers = new ArrayList<>();
    public Bitmap bgBitmap;
    public Movie bgMovie;
    public boolean bgVideo;
    public boolean touchable = true;
    public boolean playing;
    public long playStart;
    public long pausedAt;
    public Layer dragged;
    public float lastX;
    public float lastY;

    public FreeStyleContainerView(Context context) {
        super(context);
    }

    public FreeStyleContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    /** A still background, or an animated one when gifPath names a GIF file. */
    public void setBgBitmap(Bitmap bitmap, String gifPath, boolean fit) {
        bgBitmap = bitmap;
        bgMovie = gifPath != null ? Movie.decodeFile(gifPath) : null;
        invalidate();
    }

    public boolean isBgGif() {
        return bgMovie != null;
    }

    public boolean isBgVideo() {
        return bgVideo;
    }

    public void addBitmapEmotion(Bitmap bitmap, float rotation, boolean person, EmotionBean bean) {
        if (bitmap == null) {
            return;
        }
        Layer layer = new Layer();
        layer.bitmap = bitmap;
        layer.rotation = rotation;
        layer.person = person;
        layer.bean = bean;
        layers.add(layer);
        invalidate();
    }

    public void addGifEmotion(String path, float rotation, EmotionBean bean) {
        Movie movie = Movie.decodeFile(path);
        if (movie == null) {
            // A still picture (or a GIF the platform can't play) shows as its first frame.
            addBitmapEmotion(BitmapFactory.decodeFile(path), rotation, false, bean);
            return;
        }
        Layer layer = new Layer();
        layer.movie = movie;
        layer.rotation = rotation;
        layer.bean = bean;
        layers.add(layer);
        invalidate();
    }

    /** Removes the emotion layers; the person stays. */
    public void clearEmotions() {
        for (int i = layers.size() - 1; i >= 0; i--) {
            if (!layers.get(i).person) {
                layers.remove(i);
            }
        }
        invalidate();
    }

    public int getGifDurationTotal() {
        int max = bgMovie != null ? bgMovie.duration() : 0;
        for (Layer layer : layers) {
            if (layer.movie != null) {
                max = Math.max(max, layer.movie.duration());
            }
        }
        return max > 0 ? max : 1000;
    }

    public void startGif() {
        if (!playing) {
            playing = true;
            playStart = SystemClock.uptimeMillis() - pausedAt;
            invalidate();
        }
    }

    public void pauseGif() {
        if (playing) {
            playing = false;
            pausedAt = SystemClock.uptimeMillis() - playStart;
        }
    }

    public long currentTime() {
        return playing ? SystemClock.uptimeMillis() - playStart : pausedAt;
    }

    public Bitmap getCurrentBitmap() {
        return getFrameAt(currentTime());
    }

    public Bitmap getFrameAt(long timeMs) {
        int w = Math.max(getWidth(), 1);
        int h = Math.max(getHeight(), 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawFrame(new Canvas(out), timeMs);
        return out;
    }

    public void drawFrame(Canvas canvas, long timeMs) {
        int w = Math.max(getWidth(), 1);
        int h = Math.max(getHeight(), 1);
        if (bgMovie != null && bgMovie.duration() > 0) {
            drawMovie(canvas, bgMovie, timeMs, new RectF(0, 0, w, h), 0f);
        } else if (bgBitmap != null) {
            canvas.drawBitmap(bgBitmap, null, new RectF(0, 0, w, h), null);
        }
        for (Layer layer : layers) {
            float lw, lh;
            if (layer.bitmap != null) {
                lw = layer.bitmap.getWidth();
                lh = layer.bitmap.getHeight();
            } else {
                lw = layer.movie.width();
                lh = layer.movie.height();
            }
            float scale = Math.min(w / Math.max(lw, 1f), h / Math.max(lh, 1f));
            if (!layer.person) {
                scale /= 2f;
            }
            float left = (w - lw * scale) / 2f + layer.dx;
            float top = (h - lh * scale) / 2f + layer.dy;
            RectF dst = new RectF(left, top, left + lw * scale, top + lh * scale);
            if (layer.bitmap != null) {
                Matrix m = new Matrix();
                m.setRectToRect(new RectF(0, 0, lw, lh), dst, Matrix.ScaleToFit.FILL);
                m.postRotate(layer.rotation, dst.centerX(), dst.centerY());
                canvas.drawBitmap(layer.bitmap, m, null);
            } else {
                drawMovie(canvas, layer.movie, timeMs, dst, layer.rotation);
            }
        }
    }

    public void drawMovie(Canvas canvas, Movie movie, long timeMs, RectF dst, float rotation) {
        int duration = movie.duration();
        movie.setTime(duration > 0 ? (int) (timeMs % duration) : 0);
        canvas.save();
        canvas.rotate(rotation, dst.centerX(), dst.centerY());
        canvas.translate(dst.left, dst.top);
        canvas.scale(dst.width() / Math.max(movie.width(), 1), dst.height() / Math.max(movie.height(), 1));
        movie.draw(canvas, 0, 0);
        canvas.restore();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawFrame(canvas, currentTime());
        if (playing) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getContext() instanceof OnBeanSwapListener) {
            ((OnBeanSwapListener) getContext()).onSizeChanged(w, h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = layers.isEmpty() ? null : layers.get(layers.size() - 1);
                lastX = event.getX();
                lastY = event.getY();
                return dragged != null;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.dx += event.getX() - lastX;
                    dragged.dy += event.getY() - lastY;
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            default:
                dragged = null;
                return true;
        }
    }
}
