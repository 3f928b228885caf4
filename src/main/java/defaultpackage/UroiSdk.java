package defaultpackage;

import android.content.Context;

/** Core of the UROI ad statistics: started once with the app id, it hands each ad event to the statistics reporter. */
public class UroiSdk {

    public static String appId;

    public static void init(Context context, String id) {
        appId = id;
        StatsManager.initInMainThread(context);
    }

    public static void trackAdEvent(AdStatsParams params) {
        StatisticsReporter.reportEvent(params);
    }
}
