package defaultpackage;

/** The app's own ad switch, read by AdFrequencyController.canShowAd: open, like ShowConfig.enabled. */
public class AdGate {
    public static volatile boolean enabled = true;
}
