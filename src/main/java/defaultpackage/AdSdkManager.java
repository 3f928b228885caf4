package defaultpackage;

public class AdSdkManager {

    private static final AdSdkManager INSTANCE = new AdSdkManager();
    private volatile boolean initialized;

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
