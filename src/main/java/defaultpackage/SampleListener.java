/*
 * Start, update and end callbacks, each given a long time and a double simulation time.
 */
package defaultpackage;

public abstract class SampleListener
{
	public abstract void onStart(final long time, final double simulationTime);

	public abstract void onUpdate(final long time, final double simulationTime);

	public abstract void onEnd(final long time, final double simulationTime);
}
