package defaultpackage;

import org.apache.commons.math3.geometry.Space;

/** A partition tree node under the name the planar regions use. */
public class PartitionTree<S extends Space> extends Node<S> {

    public PartitionTree(Object attribute) {
        super(attribute);
    }

    public PartitionTree(Object hyperplane, PartitionTree<S> plus, PartitionTree<S> minus, Object attribute) {
        super(hyperplane, plus, minus, attribute);
    }
}
