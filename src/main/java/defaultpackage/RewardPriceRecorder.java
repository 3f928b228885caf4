package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

/** Adds up the prices of the reward ads shown, and counts them. */
public class RewardPriceRecorder {

    public static RewardPriceRecorder instance;

    public static synchronized RewardPriceRecorder getInstance() {
        if (instance == null) {
            instance = new RewardPriceRecorder();
        }
        return instance;
    }

    public SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("reward_price", Context.MODE_PRIVATE);
    }

    public synchronized void record(double price) {
        SharedPreferences prefs = prefs();
        float total = prefs.getFloat("total", 0f) + (float) price;
        prefs.edit().putFloat("total", total).putInt("count", prefs.getInt("count", 0) + 1).apply();
    }

    public float getTotal() {
        return prefs().getFloat("total", 0f);
    }

    public int getCount() {
        return prefs().getInt("count", 0);
    }
}
