/*
 * A function of one double that returns a double.
 */
package defaultpackage;

public interface Named {
	public double value(double input);

}
