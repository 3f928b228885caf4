package defaultpackage;

import android.content.Context;

/** Records an ad revenue event with the app's analytics. */
public class EventRecorder {

    public static void record(Context context, ReportEvent event) {
        EventTracker.track("UroiReportEvent", "event", String.valueOf(event));
    }
}
