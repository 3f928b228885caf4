package defaultpackage;

/** Whether a failed activation report is sent once more. */
public class RetryPolicy {

    public static boolean retryEnabled = true;

    public static boolean isRetryEnabled() {
        return retryEnabled;
    }
}
