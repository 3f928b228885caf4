package defaultpackage;

/** Whether ads and the time-limited items are held back for now; {@link AdFrequencyController} decides. */
public class ConfigManager2 {

    public static boolean isTimeLimited() {
        return AdFrequencyController.isTimeLimited();
    }
}
