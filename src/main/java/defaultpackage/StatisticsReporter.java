package defaultpackage;

import android.content.Context;

public class StatisticsReporter {


    public static void initSdk(Context context, String channelID) {
        StatsConfig.channelID = "" + channelID;
        StatsManager.initInMainThread(context);
        StatsTimerManager.startTimer();
        StatsSendData.start();
    }

    public static void reportEvent(AdStatsParams params) {
        StatsEntity data = StatsEntity.build(params);
        report(data);
    }

    public static void report(StatsEntity entity) {
        StatsTaskUtil.reportData("statisticssdk_uroi_ad", entity.getPayload());
    }
}
