package defaultpackage;

/** Loads ahead what the app needs after the splash: the remote configuration. */
public class PreloadManager {

    public static final PreloadManager INSTANCE = new PreloadManager();

    public static PreloadManager getInstance() {
        return INSTANCE;
    }

    /** force reloads even when the stored configuration is still fresh. */
    public void preload(boolean force) {
        ConfigManager.getInstance().update(force);
    }
}
