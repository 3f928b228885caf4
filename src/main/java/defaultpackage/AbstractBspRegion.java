package defaultpackage;

import org.apache.commons.math3.geometry.Space;

/** A region of a space held as a BSP tree of nodes, with a tolerance (commons-math's AbstractRegion). */
public abstract class AbstractBspRegion<S extends Space, T extends Space> {

    public final Node<S> tree;
    public final double tolerance;

    /** The whole space. */
    public AbstractBspRegion(double tolerance) {
        this(new Node<S>(Boolean.TRUE), tolerance);
    }

    public AbstractBspRegion(Node<S> tree, double tolerance) {
        this.tree = tree;
        this.tolerance = tolerance;
    }

    public abstract AbstractBspRegion<S, T> buildNew(Node<S> newTree);

    public Node<S> getRootNode(boolean includeBoundaryAttributes) {
        return tree;
    }

    public double getTolerance() {
        return tolerance;
    }
}
