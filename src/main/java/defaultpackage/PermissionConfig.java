package defaultpackage;

/** Whether a permission is explained in a dialog before the system prompt (during the time limit). */
public class PermissionConfig {

    public static boolean needShowPermissionDesc() {
        return AdFrequencyController.isTimeLimited();
    }
}
