package defaultpackage;

/**
 * Turns touch and target points into spring-smoothed motion and lets zoom engage only after both
 * points have settled for enough frames.
 */
public final class GestureController {

    /** Tracks how many consecutive updates a boolean condition has been true. */
    public static final class FrameCounter {

        public final int limit;
        public int count;

        /** Creates a {@link FrameCounter} with the provided consecutive limit. */
        public FrameCounter(int limit) {
            this.limit = limit;
        }

        /** Increments or resets the count based on whether the condition is true. */
        public final void update(boolean condition) {
            if (condition) count++;
            else count = 0;
        }

        /** True if the condition has been true at least limit times in a row. */
        public final boolean reached() {
            return count >= limit;
        }
    }

    public Vec touchPoint;
    public Vec lastTouch;

    public GestureController() {
        reset();
    }

    public Spring tiltSpring;
    public Spring panSpring;
    public Spring zoomSpring;
    public FrameCounter dragCounter;
    public FrameCounter tapCounter;

    private static final double MAG_THRESHOLD = 0.35f;
    private static final double TAP_THRESHOLD = 0.008f;
    private static final int MAX_TAP_LENGTH = 10;
    private static final int MAX_DRAG_LENGTH = 10;

    private static final int MIN_ZOOM_SPEED = 30;
    private static final int MAX_ZOOM_SPEED = 100;

    private static final double ZOOM_DAMPING = 0.15f;

    private static final double SNAP_LENGTH = 0.5;

    /**
     * Pulls the zoom spring toward the pan spring's value, harder the shorter targetPoint is.
     */
    public final void applyZoom(Vec targetPoint, long timeNanos) {
        // Zoom is applied only while the target lies within MAG_THRESHOLD; the negated test also
        // skips NaN lengths.
        if (!(targetPoint.length() < MAG_THRESHOLD)) return;

        // Falls off quadratically with distance: length 0.175 gives 0.5, squared to 0.25; length 0
        // gives full pull 1.
        double scaleMod = Math.max(0.0, 1.0 - targetPoint.length() / MAG_THRESHOLD);
        scaleMod *= scaleMod;
        zoomSpring.pull(panSpring.getValue(), timeNanos, scaleMod);
    }

    public final void applyTouch(Vec where, long timeNanos) {
        tiltSpring.track(where, timeNanos);
        Vec.subtract(where, tiltSpring.getValue(), touchPoint);
        // Counts consecutive frames where the touch lies within SNAP_LENGTH of the tilt spring.
        dragCounter.update(touchPoint.length() < SNAP_LENGTH);
    }

    public final void onFrame(Vec targetPoint, long timeNanos) {
        panSpring.track(targetPoint, timeNanos);
        Vec.subtract(targetPoint, panSpring.getValue(), lastTouch);
        tapCounter.update(lastTouch.length() < TAP_THRESHOLD);
        // Zoom needs both counters to reach their limit of 10 consecutive settled frames.
        if (tapCounter.reached() && dragCounter.reached()) {
            applyZoom(targetPoint, timeNanos);
        }
    }

    /**
     * Clears speed while the zoom spring is slow; otherwise copies the zoom spring's value,
     * scaled by how far its speed exceeds the threshold.
     */
    public final void clampSpeed(Vec speed) {
        // Below speed 30 the output is zeroed; above it the factor is (speed-30)/100 capped at 1,
        // so speed 80 gives 0.5 and speeds of 130 or more give 1.
        if (zoomSpring.getSpeed() < MIN_ZOOM_SPEED) {
            speed.clear();
        } else {
            speed.set(zoomSpring.getValue());
            speed.scale(
                    (Math.min(1.0, (zoomSpring.getSpeed() - MIN_ZOOM_SPEED) / (double) MAX_ZOOM_SPEED)));
        }
    }

    /** Creates fresh vectors, springs and counters. */
    public final void reset() {
        // Called from the constructor, so every field is non-null before use; calling it later
        // also zeroes both counters.
        lastTouch = new Vec();
        touchPoint = new Vec();
        tiltSpring = new Spring(1.0);
        panSpring = new Spring(10.0);
        zoomSpring = new Spring(ZOOM_DAMPING);
        dragCounter = new FrameCounter(MAX_DRAG_LENGTH);
        tapCounter = new FrameCounter(MAX_TAP_LENGTH);
    }
}
