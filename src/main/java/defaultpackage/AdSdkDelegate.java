/*
 * Abstract SafeRunnable subtype that adds no members of its own.
 */
package defaultpackage;

public abstract class AdSdkDelegate extends SafeRunnable {
}
