/*
 * Combines two doubles by summing them, as a DoubleCombiner.
 */
package defaultpackage;

public class DoubleAdder implements DoubleCombiner {
  @Override
  public double add(double a, double b) { return a + b; }
}
