package defaultpackage;

import org.apache.commons.math3.geometry.Space;

/**
 * A node of a binary space partition tree: an internal node is cut by a hyperplane into a plus
 * and a minus child; a leaf carries an attribute (inside or outside).
 */
public class Node<S extends Space> {

    /** The cut of an internal node; its attribute is the cutting hyperplane. */
    public static class Cut {
        public final Object hyperplane;

        public Cut(Object hyperplane) {
            this.hyperplane = hyperplane;
        }

        public Object getAttribute() {
            return hyperplane;
        }
    }

    public Cut cut;
    public Node<S> plus;
    public Node<S> minus;
    public Node<S> parent;
    public Object attribute;

    /** A leaf with the given attribute. */
    public Node(Object attribute) {
        this.attribute = attribute;
    }

    /** An internal node cut by hyperplane. */
    public Node(Object hyperplane, Node<S> plus, Node<S> minus, Object attribute) {
        this.cut = new Cut(hyperplane);
        this.plus = plus;
        this.minus = minus;
        this.attribute = attribute;
        plus.parent = this;
        minus.parent = this;
    }

    public Cut getCut() {
        return cut;
    }

    public Node<S> getPlus() {
        return plus;
    }

    public Node<S> getMinus() {
        return minus;
    }

    public Node<S> getParent() {
        return parent;
    }

    public Object getAttribute() {
        return attribute;
    }

    public void setAttribute(Object attribute) {
        this.attribute = attribute;
    }
}
