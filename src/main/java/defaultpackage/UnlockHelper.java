package defaultpackage;

import android.content.Context;
import android.text.format.DateUtils;

/** Emoticon unlocks last one day: the first visit of a new day locks them again. */
public class UnlockHelper {

    public static final String KEY_DAY = "emotion_unlock_day";

    public static void init() {
        long last = PreferenceHelper.getPreferences().get(KEY_DAY, 0L);
        if (!DateUtils.isToday(last)) {
            AppContextHolder.getContext().getSharedPreferences("emotion_unlock", Context.MODE_PRIVATE)
                    .edit().clear().apply();
            PreferenceHelper.getPreferences().put(KEY_DAY, System.currentTimeMillis());
        }
    }
}
