package defaultpackage;

import android.content.Context;
import android.content.SharedPreferences;

import com.landelor.camera.bean.EmotionBean;

/** Which emoticons the user has unlocked; kept in preferences. Each starts locked until unlocked. */
public class EmotionUnlockManager {

    public static final EmotionUnlockManager INSTANCE = new EmotionUnlockManager();

    public static EmotionUnlockManager getInstance() {
        return INSTANCE;
    }

    public SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("emotion_unlock", Context.MODE_PRIVATE);
    }

    public String keyOf(EmotionBean bean) {
        return bean.getEmotAnimUrl() + "|" + bean.getEmotBgUrl();
    }

    public boolean isLocked(EmotionBean bean) {
        if (bean == null) {
            return false;
        }
        return !prefs().getBoolean(keyOf(bean), false);
    }

    public void unlock(EmotionBean bean) {
        if (bean != null) {
            prefs().edit().putBoolean(keyOf(bean), true).apply();
        }
    }
}
