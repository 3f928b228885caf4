package defaultpackage;

public class AdConfigHolder {

    private static final AdConfigHolder INSTANCE = new AdConfigHolder();
    public String posId = "";

    public static AdConfigHolder getInstance() {
        return INSTANCE;
    }

    public String getPosId() {
        return posId;
    }
}
