package defaultpackage;

/** Foreground play time and the highest level (progress step) the app has reached. */
public class PlayTimeTracker extends UsageTracker {

    public static final PlayTimeTracker INSTANCE = new PlayTimeTracker();
    public static final String KEY_LEVEL = "play_time_level";

    public static PlayTimeTracker getInstance() {
        return INSTANCE;
    }

    public void start() {
        startTracking();
    }

    @Override
    public void stop() {
        stopTracking();
    }

    public void addLevel(int level) {
        if (level > getLevel()) {
            PreferenceHelper.getPreferences().put(KEY_LEVEL, level);
        }
    }

    public int getLevel() {
        return PreferenceHelper.getPreferences().get(KEY_LEVEL, 0);
    }
}
