package defaultpackage;

import android.util.Log;

public class AdStatsReporter {

    private static final AdStatsReporter INSTANCE = new AdStatsReporter();

    public static AdStatsReporter getInstance() {
        return INSTANCE;
    }

    public void reportAdEvent(int pageIndex, String slotId, String pagePrefix, String pageName) {
        Log.d("AdStatsReporter", "ad event " + pagePrefix + "/" + slotId + "#" + pageIndex + " " + pageName);
    }
}
