package defaultpackage;

import android.graphics.Bitmap;
import android.support.annotation.IntRange;

public interface AnimatedImage {
    void addListener(AnimationPlayer.FrameCallback listener);

    Bitmap getCurrentFrame();

    Bitmap getFrame(@IntRange(from = 0, to = 2147483647L) int index);

    int getDuration();

    int getHeight();

    int getLoopCount();

    int getWidth();

    boolean isRecycled();

    void recycle();

    void setLoopCount(@IntRange(from = 0, to = 65535) int loopCount);

    void start();

    void stop();
}
