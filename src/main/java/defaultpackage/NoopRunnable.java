/*
 * Runnable whose run does nothing, for use where a task is required.
 */
package defaultpackage;

public class NoopRunnable implements Runnable {

	@Override
	public void run() {
		// No op
	}
}
