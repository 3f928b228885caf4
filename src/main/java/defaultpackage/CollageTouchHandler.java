package defaultpackage;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the touches on the collage into gestures: taps, long taps and flings, one-finger drags,
 * and two-finger scale and rotation about the fingers' midpoint.
 */
public class CollageTouchHandler {

    /** What the collage layout hears. */
    public interface TouchListener {
        boolean onDown();

        void onPointerDown(float x, float y);

        void onPointerDownAt(float x, float y);

        boolean onSingleTap(float x, float y);

        boolean onLongTap(float x, float y);

        boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

        boolean onDrag(float x, float y);

        boolean onScroll(float dx, float dy);

        boolean onTransform(float x, float y, float dx, float dy, float scale, float radians);

        boolean onScale(float px, float py, float scale);

        boolean onRotate(float degrees);

        void onGestureStart();

        void onGestureEnd();

        void onTouchEnd(float x, float y);
    }

    /** What a collage cell hears when it takes gestures itself. */
    public interface TouchCallback {
        boolean isTouchable();

        void onPointerDown(float x, float y);

        boolean onSingleTap(float x, float y);

        void onDoubleTap(float x, float y);

        boolean onLongTap(float x, float y);

        boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

        boolean onDrag(float dx, float dy);

        boolean onScroll(float distanceX, float distanceY);

        boolean onTransform(float focusX, float focusY, float dx, float dy, float scale, float radians);

        boolean onScale(float focusX, float focusY, float scale);

        boolean onRotate(float degree);

        void finishSwap(float left, float top);

        void onEnd();

        void onReset();
    }

    public final TouchListener listener;
    public final GestureDetector detector;
    public float lastX;
    public float lastY;
    public float lastSpan;
    public float lastAngle;
    public float lastMidX;
    public float lastMidY;
    public boolean multiTouch;

    public CollageTouchHandler(Context context, TouchListener listener) {
        this.listener = listener;
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return listener.onSingleTap(e.getX(), e.getY());
            }

            @Override
            public void onLongPress(MotionEvent e) {
                listener.onLongTap(e.getX(), e.getY());
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return listener.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    public boolean handleTouch(MotionEvent e) {
        detector.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                multiTouch = false;
                listener.onDown();
                listener.onPointerDown(lastX, lastY);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (e.getPointerCount() == 2) {
                    multiTouch = true;
                    rememberPair(e);
                    listener.onPointerDownAt(lastMidX, lastMidY);
                    listener.onGestureStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (multiTouch && e.getPointerCount() >= 2) {
                    float span = span(e);
                    float angle = angle(e);
                    float midX = (e.getX(0) + e.getX(1)) / 2;
                    float midY = (e.getY(0) + e.getY(1)) / 2;
                    float scale = lastSpan > 0 ? span / lastSpan : 1f;
                    float radians = (float) Math.toRadians(angle - lastAngle);
                    listener.onTransform(midX, midY, midX - lastMidX, midY - lastMidY, scale, radians);
                    listener.onScale(midX, midY, scale);
                    listener.onRotate(angle - lastAngle);
                    rememberPair(e);
                } else if (!multiTouch) {
                    float x = e.getX();
                    float y = e.getY();
                    listener.onDrag(x, y);
                    listener.onScroll(lastX - x, lastY - y);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (multiTouch && e.getPointerCount() == 2) {
                    listener.onGestureEnd();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (multiTouch) {
                    multiTouch = false;
                }
                listener.onTouchEnd(e.getX(), e.getY());
                break;
            default:
                break;
        }
        return true;
    }

    public void rememberPair(MotionEvent e) {
        lastSpan = span(e);
        lastAngle = angle(e);
        lastMidX = (e.getX(0) + e.getX(1)) / 2;
        lastMidY = (e.getY(0) + e.getY(1)) / 2;
    }

    public static float span(MotionEvent e) {
        return (float) Math.hypot(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
    }

    public static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
