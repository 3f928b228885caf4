package defaultpackage;

public class AdSettings {

    private static final AdSettings INSTANCE = new AdSettings();
    public String appId = "";

    public static AdSettings getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return appId;
    }
}
