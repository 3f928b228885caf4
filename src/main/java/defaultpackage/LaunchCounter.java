package defaultpackage;

/** How many times the main screen has been started (MainActivity counts it under key_start_count). */
public class LaunchCounter {
    public static int getCount() {
        return PreferenceStore.getInstance().getInt(PopupCounter.KEY_START_COUNT);
    }
}
