package defaultpackage;

/** A set of intervals on a line, as commons-math3 has it. */
public class IntervalsSet extends org.apache.commons.math3.geometry.euclidean.oned.IntervalsSet {
    public IntervalsSet(double tolerance) {
        super(tolerance);
    }
}
