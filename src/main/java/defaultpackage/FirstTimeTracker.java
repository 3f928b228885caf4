package defaultpackage;

/** True only the first time a key is asked about; the answer is kept in preferences. */
public class FirstTimeTracker {
    public static boolean isFirst(String key) {
        String k = "first_time_" + key;
        if (PreferenceStore.getInstance().contains(k)) {
            return false;
        }
        PreferenceStore.getInstance().putBoolean(k, true);
        return true;
    }
}
