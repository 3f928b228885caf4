package defaultpackage;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;

/**
 * The focus background of a RippleEffect: a circle over the hotspot bounds that fades in while the
 * view is active and fades out when it is finished. Drawn around the bounds' center.
 */
public class RippleEffect2 {

    public static final long FADE_DURATION = 200;

    public final RippleEffect owner;
    public final Rect bounds;
    public float radius;
    public boolean pressed;
    public boolean visible;
    public float startAlpha;
    public float targetAlpha;
    public long fadeStart;

    public RippleEffect2(RippleEffect owner, Rect bounds) {
        this.owner = owner;
        this.bounds = bounds;
    }

    public void setRadius(int maxRadius, float density) {
        radius = maxRadius > 0 ? maxRadius : (float) Math.hypot(bounds.width() / 2f, bounds.height() / 2f);
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
        fadeTo(1f);
    }

    public void finish() {
        fadeTo(0f);
    }

    public void cancel() {
        visible = false;
        startAlpha = targetAlpha = 0f;
    }

    public final void fadeTo(float alpha) {
        startAlpha = currentAlpha();
        targetAlpha = alpha;
        fadeStart = SystemClock.uptimeMillis();
        visible = true;
        owner.notifyCallback();
    }

    public final float currentAlpha() {
        if (!visible) {
            return 0f;
        }
        float t = Math.min(1f, (SystemClock.uptimeMillis() - fadeStart) / (float) FADE_DURATION);
        return startAlpha + (targetAlpha - startAlpha) * t;
    }

    public boolean isReady() {
        return visible;
    }

    public boolean isActive() {
        return visible && (targetAlpha > 0f || currentAlpha() > 0f);
    }

    public void draw(Canvas canvas, Paint paint) {
        float alphaFactor = currentAlpha();
        if (alphaFactor <= 0f && targetAlpha <= 0f) {
            visible = false;
            return;
        }
        int alpha = paint.getAlpha();
        paint.setAlpha((int) (alpha * alphaFactor));
        canvas.drawCircle(0f, 0f, radius, paint);
        paint.setAlpha(alpha);
        if (alphaFactor != targetAlpha) {
            owner.notifyCallback();
        }
    }

    public void getBounds(Rect out) {
        int r = (int) Math.ceil(radius);
        out.set(-r, -r, r, r);
    }
}
