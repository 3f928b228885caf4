package defaultpackage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;

/**
 * Loads an animated image file: a GIF is decoded with Movie and sampled every FRAME_DELAY ms, any
 * other image is one frame.
 */
public class FrameLoader extends AnimationPlayer implements AnimatedImage {

    public static final int FRAME_DELAY = 100;
    public final Movie movie;
    public final Bitmap firstFrame;
    public Bitmap[] frames;
    public int width;
    public int height;
    public int duration;
    public boolean recycled;

    public FrameLoader(String filePath) {
        movie = filePath.toLowerCase().endsWith(".gif") ? Movie.decodeFile(filePath) : null;
        firstFrame = movie == null ? BitmapFactory.decodeFile(filePath) : null;
        if (movie != null) {
            width = movie.width();
            height = movie.height();
            duration = movie.duration();
        } else if (firstFrame != null) {
            width = firstFrame.getWidth();
            height = firstFrame.getHeight();
        }
        frames = new Bitmap[movie != null ? Math.max(1, duration / FRAME_DELAY) : firstFrame != null ? 1 : 0];
    }

    @Override
    public int getFrameCount() {
        return frames.length;
    }

    @Override
    public int getFrameDelay(int index) {
        return FRAME_DELAY;
    }

    @Override
    public Bitmap getCurrentFrame() {
        return getFrame(frameIndex);
    }

    @Override
    public Bitmap getFrame(int index) {
        if (recycled || frames.length == 0) {
            return null;
        }
        index %= frames.length;
        if (frames[index] == null) {
            if (movie == null) {
                frames[index] = firstFrame;
            } else {
                frames[index] = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
                movie.setTime(index * FRAME_DELAY);
                movie.draw(new Canvas(frames[index]), 0, 0);
            }
        }
        return frames[index];
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public boolean isRecycled() {
        return recycled;
    }

    @Override
    public void recycle() {
        stop();
        recycled = true;
        for (Bitmap frame : frames) {
            if (frame != null) {
                frame.recycle();
            }
        }
    }
}
