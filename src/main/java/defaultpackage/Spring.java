package defaultpackage;

/**
 * A point that follows a target smoothly: each step closes the gap to the target by
 * 1 - exp(-rate * dt), and the speed is the distance moved per second.
 */
public class Spring {
    public final double rate;
    public final Vec value = new Vec();
    public final Vec gap = new Vec();
    public double speed;
    public long lastTimeNanos = -1;

    public Spring(double rate) {
        this.rate = rate;
    }

    public Vec getValue() {
        return value;
    }

    public double getSpeed() {
        return speed;
    }

    public void track(Vec target, long timeNanos) {
        pull(target, timeNanos, 1.0);
    }

    public void pull(Vec target, long timeNanos, double strength) {
        if (lastTimeNanos < 0) {
            lastTimeNanos = timeNanos;
            value.set(target);
            speed = 0;
            return;
        }
        double dt = Math.max(0, timeNanos - lastTimeNanos) / 1e9;
        lastTimeNanos = timeNanos;
        if (dt <= 0) {
            return;
        }
        double step = (1.0 - Math.exp(-rate * dt)) * strength;
        Vec.subtract(target, value, gap);
        speed = gap.length() * step / dt;
        // value = target - gap * (1 - step)
        gap.scale(1.0 - step);
        Vec.subtract(target, gap, value);
    }
}
