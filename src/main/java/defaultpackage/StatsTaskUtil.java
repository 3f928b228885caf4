package defaultpackage;

import java.util.ArrayList;
import java.util.List;

/** Records the ad statistics events reported; like the other analytics here, they are kept and not sent. */
public class StatsTaskUtil {
    public static final List<String[]> reported = new ArrayList<>();

    public static synchronized void reportData(String event, String payload) {
        reported.add(new String[]{event, payload});
        StatsLogger.d("StatsTaskUtil", "reportData", event, payload);
    }

    public static synchronized List<String[]> getReported() {
        return new ArrayList<>(reported);
    }
}
