package defaultpackage;

public class AdFreeChecker {

    public static boolean isAdFree() {
        return AppHolder.isAdDisabled();
    }
}
