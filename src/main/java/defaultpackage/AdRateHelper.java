package defaultpackage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.Random;

public class AdRateHelper {

    public static final int REQUEST_FAILED = -1;
    public static final int RESPONSE_ERROR = -2;
    public static final int THROTTLED = -3;
    public static final int NO_NETWORK = -4;

    private static final AdRateHelper INSTANCE = new AdRateHelper();
    private static final Random RANDOM = new Random();

    private final int code;
    private final String msg;

    private AdRateHelper() {
        this(0, "");
    }

    private AdRateHelper(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static AdRateHelper getInstance() {
        return INSTANCE;
    }

    public static AdRateHelper create(int code, String msg) {
        return new AdRateHelper(code, msg);
    }

    public JSONObject getMessage() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", msg);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static boolean isAllowed(int ratePercent) {
        return ratePercent >= 100 || RANDOM.nextInt(100) < ratePercent;
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(time1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(time2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
