package defaultpackage;

import android.os.Bundle;

/** Time the user has spent in the app since the last report. */
public class PlaySession {

    public long startTime = System.currentTimeMillis();
    public long lastReportTime = startTime;

    /** A bundle with the play time once at least minInterval ms have passed; else null. */
    public Bundle buildBundle(long now, int minInterval) {
        if (now - lastReportTime < minInterval) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("duration", now - lastReportTime);
        bundle.putLong("session_start", startTime);
        lastReportTime = now;
        return bundle;
    }
}
