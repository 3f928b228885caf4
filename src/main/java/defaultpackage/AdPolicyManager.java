package defaultpackage;

public class AdPolicyManager {

    private static final AdPolicyManager INSTANCE = new AdPolicyManager();

    public static AdPolicyManager getInstance() {
        return INSTANCE;
    }

    public static AdPolicyManager getPolicy() {
        return INSTANCE;
    }

    public boolean isAdEnabled() {
        return !AppHolder.isAdDisabled();
    }

    public boolean isEnabled() {
        return isAdEnabled();
    }

    public boolean isAllowed() {
        return isAdEnabled();
    }
}
