package defaultpackage;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;

/**
 * One press ripple of a RippleEffect: it grows from the hotspot while pressed (release here means
 * the press was let go into the layer) and fades out once started, then removes itself. Drawn
 * around the center of the hotspot bounds.
 */
public class RippleLayer {

    public static final long ENTER_DURATION = 225;
    public static final long EXIT_DURATION = 300;

    public final RippleEffect owner;
    public final Rect bounds;
    public float x;
    public float y;
    public float targetRadius;
    public long enterStart = -1;
    public long exitStart = -1;
    public boolean removed;

    public RippleLayer(RippleEffect owner, Rect bounds, float x, float y) {
        this.owner = owner;
        this.bounds = bounds;
        this.x = x;
        this.y = y;
    }

    /** A max radius of -1 covers the bounds from their center. */
    public void setRadius(int maxRadius, float density) {
        targetRadius = maxRadius > 0 ? maxRadius : (float) Math.hypot(bounds.width() / 2f, bounds.height() / 2f);
    }

    public void setHotspot(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** Starts growing. */
    public void release() {
        enterStart = SystemClock.uptimeMillis();
        owner.notifyCallback();
    }

    /** Starts fading out. */
    public void start() {
        if (enterStart < 0) {
            enterStart = SystemClock.uptimeMillis();
        }
        exitStart = SystemClock.uptimeMillis();
        owner.notifyCallback();
    }

    public void cancel() {
        exitStart = 0;
        remove();
    }

    public void destroy() {
        removed = true;
    }

    public final void remove() {
        if (!removed) {
            removed = true;
            owner.removeLayer(this);
        }
    }

    public final float currentRadius() {
        if (enterStart < 0) {
            return 0f;
        }
        float t = Math.min(1f, (SystemClock.uptimeMillis() - enterStart) / (float) ENTER_DURATION);
        return targetRadius * t;
    }

    public void draw(Canvas canvas, Paint paint) {
        float alphaFactor = 1f;
        if (exitStart > 0) {
            alphaFactor = 1f - Math.min(1f, (SystemClock.uptimeMillis() - exitStart) / (float) EXIT_DURATION);
        }
        if (alphaFactor <= 0f) {
            remove();
            return;
        }
        int alpha = paint.getAlpha();
        paint.setAlpha((int) (alpha * alphaFactor));
        canvas.drawCircle(x - bounds.exactCenterX(), y - bounds.exactCenterY(), currentRadius(), paint);
        paint.setAlpha(alpha);
        owner.notifyCallback();
    }

    public void getBounds(Rect out) {
        int r = (int) Math.ceil(currentRadius());
        int cx = (int) (x - bounds.exactCenterX());
        int cy = (int) (y - bounds.exactCenterY());
        out.set(cx - r, cy - r, cx + r, cy + r);
    }
}
