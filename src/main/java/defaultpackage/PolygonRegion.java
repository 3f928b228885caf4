/*
 * A two-dimensional region over a partition tree whose boundary lives in one-dimensional space,
 * with all work done by BaseRegion.
 */
package defaultpackage;

import org.apache.commons.math3.geometry.euclidean.oned.Euclidean1D;
import org.apache.commons.math3.geometry.euclidean.twod.Euclidean2D;

public class PolygonRegion extends BaseRegion<Euclidean2D, Euclidean1D> {
    public PolygonRegion(double tolerance) {
        super(tolerance);
    }

    public PolygonRegion(PartitionTree<Euclidean2D> tree, double tolerance) {
        super(tree, tolerance);
    }

    /**
     * New regions from a tree keep this region's tolerance, so derived regions compare points the
     * same way.
     */
    @Override
    public PolygonRegion buildNew(PartitionTree<Euclidean2D> tree) {
        return new PolygonRegion(tree, getTolerance());
    }
}
