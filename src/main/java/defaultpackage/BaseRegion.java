package defaultpackage;

import org.apache.commons.math3.geometry.Space;

/** A region of a space held as a partition tree, with a tolerance (commons-math's AbstractRegion). */
public abstract class BaseRegion<S extends Space, T extends Space> {

    public final PartitionTree<S> tree;
    public final double tolerance;

    /** The whole space. */
    public BaseRegion(double tolerance) {
        this(new PartitionTree<S>(Boolean.TRUE), tolerance);
    }

    public BaseRegion(PartitionTree<S> tree, double tolerance) {
        this.tree = tree;
        this.tolerance = tolerance;
    }

    public abstract BaseRegion<S, T> buildNew(PartitionTree<S> newTree);

    public PartitionTree<S> getTree() {
        return tree;
    }

    public double getTolerance() {
        return tolerance;
    }
}
