package defaultpackage;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/** Plays an animation's frames one after another on the main thread, handing each to its callback. */
public abstract class AnimationPlayer implements Runnable {

    public interface FrameCallback {
        void setBitmap(Bitmap frame);
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public FrameCallback callback;
    public int loopCount;
    public int loopsPlayed;
    public int frameIndex;
    public boolean running;

    public abstract int getFrameCount();

    public abstract Bitmap getFrame(int index);

    public abstract int getFrameDelay(int index);

    public void addListener(FrameCallback listener) {
        callback = listener;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void start() {
        if (!running) {
            running = true;
            loopsPlayed = 0;
            handler.post(this);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    /** Shows the current frame and schedules the next; a loop count of 0 plays forever. */
    @Override
    public void run() {
        if (!running || getFrameCount() == 0) {
            return;
        }
        if (callback != null) {
            callback.setBitmap(getFrame(frameIndex));
        }
        int delay = getFrameDelay(frameIndex);
        if (++frameIndex >= getFrameCount()) {
            frameIndex = 0;
            if (loopCount != 0 && ++loopsPlayed >= loopCount) {
                running = false;
                return;
            }
        }
        handler.postDelayed(this, delay);
    }
}
