/*
 * Interface with start, stop and destroy callbacks for a presenter.
 */
package defaultpackage;

public interface PresenterLifecycle {

	void onStart();

	void onStop();

	void onDestroy();
}
