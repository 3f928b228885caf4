package defaultpackage;

/** Which flows of the main list are switched on: a bit mask of flow codes kept in preferences. */
public class FlowConfigManager {

    private static final FlowConfigManager INSTANCE = new FlowConfigManager();
    private static final String KEY_FLOW_MASK = "flow_enabled_mask";

    public static FlowConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(int code) {
        return (PreferenceStore.getInstance().getInt(KEY_FLOW_MASK) & code) != 0;
    }
}
