package defaultpackage;

import org.apache.commons.math3.geometry.euclidean.oned.Vector1D;

/** A point of the real line with a direction: the cut of a 1-D region (commons-math's OrientedPoint). */
public class OrientedPoint extends org.apache.commons.math3.geometry.euclidean.oned.OrientedPoint {

    public OrientedPoint(Vector1D location, boolean direct, double tolerance) {
        super(location, direct, tolerance);
    }
}
