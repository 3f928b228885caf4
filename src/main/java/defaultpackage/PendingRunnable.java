package defaultpackage;

public class PendingRunnable {
}
