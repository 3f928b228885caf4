package defaultpackage;

public class TimeLimitHelper {

    public static boolean isTimeLimited() {
        return AdFrequencyController.isTimeLimited();
    }
}
