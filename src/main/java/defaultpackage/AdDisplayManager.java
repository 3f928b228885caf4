package defaultpackage;

public class AdDisplayManager {

    private static final AdDisplayManager INSTANCE = new AdDisplayManager();
    private volatile boolean enabled = true;

    public static AdDisplayManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
