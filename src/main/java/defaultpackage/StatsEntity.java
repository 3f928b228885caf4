package defaultpackage;

import com.google.gson.Gson;

/** One ad statistics record, sent as its JSON payload. */
public class StatsEntity {
    public final AdStatsParams params;
    public final long time;

    public StatsEntity(AdStatsParams params) {
        this.params = params;
        this.time = System.currentTimeMillis();
    }

    public static StatsEntity build(AdStatsParams params) {
        return new StatsEntity(params);
    }

    public String getPayload() {
        return new Gson().toJson(this);
    }
}
