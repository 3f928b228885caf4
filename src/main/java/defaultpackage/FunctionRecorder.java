package defaultpackage;

/** Records which function the user opened: the last one and how often each was used. */
public class FunctionRecorder {
    public static void record(String function) {
        PreferenceStore store = PreferenceStore.getInstance();
        store.put("last_function", function);
        store.put("function_count_" + function, store.getInt("function_count_" + function) + 1);
        EventTracker.track("FunctionUse", "function", function);
    }
}
