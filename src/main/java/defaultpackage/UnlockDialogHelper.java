package defaultpackage;

public class UnlockDialogHelper {
}
