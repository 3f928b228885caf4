package defaultpackage;

import java.util.Date;

/** Time that stands still at the given moment. */
public class FixedTimeProvider implements TimeProvider {
    public final long time;

    public FixedTimeProvider(long time) {
        this.time = time;
    }

    public Date getDate() {
        return new Date(time);
    }

    public long getTime() {
        return time;
    }
}
