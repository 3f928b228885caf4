package defaultpackage;

/**
 * No members; all behaviour comes from SafeRunnable.
 */
public class AdSdkDelegate extends SafeRunnable {
}
