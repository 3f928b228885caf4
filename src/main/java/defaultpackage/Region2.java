package defaultpackage;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.apache.commons.math3.geometry.euclidean.oned.Euclidean1D;

/**
 * A region on the real line held as a BSP tree. Internal nodes are cut by an OrientedPoint, and
 * leaves carry a Boolean inside flag. Iterating yields double[2] intervals whose ends may be
 * infinite.
 */
public class Region2 extends AbstractBspRegion<Euclidean1D, Euclidean1D>
  implements Iterable<double[]> {

  /** Simple constructor.
   * @param tolerance tolerance below which points are considered identical
   */
  public Region2(final double tolerance) {
    super(tolerance);
  }

  /** Build a region from an inside/outside BSP tree.
   * @param tree inside/outside BSP tree representing the region
   * @param tolerance tolerance below which points are considered identical
   */
  public Region2(final Node<Euclidean1D> tree, final double tolerance) {
    super(tree, tolerance);
  }

  /** Get the abscissa of the cut point of an internal node.
   * @param node internal node
   * @return abscissa of the point
   */
  public final double getAbscissa(Node<Euclidean1D> node) {
    // The node must be internal. A leaf has a null cut, and the cast assumes every cut attribute
    // is an OrientedPoint.
    final OrientedPoint op = (OrientedPoint) node.getCut().getAttribute();
    return op.getLocation().getX();
  }

  /** Check whether the oriented point cutting an internal node is direct.
   * @param node internal node
   * @return true if the cut point is direct
   */
  public final boolean isInsideCell(Node<Euclidean1D> node) {
    final OrientedPoint op = (OrientedPoint) node.getCut().getAttribute();
    return op.isDirect();
  }

  /** Get the minus child of a node with a direct cut, the plus child otherwise.
   * @param node internal node
   * @return the chosen child
   */
  public final Node<Euclidean1D> getLeftmostNode(final Node<Euclidean1D> node) {
    // The child choice is mirrored for non-direct cuts, so the traversal methods below work for
    // either orientation.
    return isInsideCell(node) ? node.getMinus() : node.getPlus();
  }

  /** Get the plus child of a node with a direct cut, the minus child otherwise.
   * @param node internal node
   * @return the chosen child
   */
  public final Node<Euclidean1D> getRightmostNode(final Node<Euclidean1D> node) {
    return isInsideCell(node) ? node.getPlus() : node.getMinus();
  }

  /** Check if a tree node is a left child in its parent.
   * @param node tree node
   * @return true if the node has a parent and is a left child in it
   */
  public final boolean isLeftChild(Node<Euclidean1D> node) {
    final Node<Euclidean1D> parent = node.getParent();
    // This compares by identity. The root has no parent, so it is neither a left nor a right
    // child.
    return (parent != null) && (node == getLeftmostNode(parent));
  }

  /** Check if a tree node is a right child in its parent.
   * @param node tree node
   * @return true if the node has a parent and is a right child in it
   */
  public final boolean isRightChild(Node<Euclidean1D> node) {
    final Node<Euclidean1D> parent = node.getParent();
    return (parent != null) && (node == getRightmostNode(parent));
  }

  /** Follow the predecessor chain from a node and return the last leaf of its last element.
   * @param node start node
   * @return the node itself if it is a leaf, a leaf node otherwise
   */
  public final Node<Euclidean1D> findLowest(final Node<Euclidean1D> node) {
    if (node.getCut() == null) {
      return node;
    }
    Node<Euclidean1D> lastPredecessor = null;
    // The loop follows getPredecessor until it returns null. lastPredecessor then holds the last
    // internal node on that chain.
    for (Node<Euclidean1D> n = node; n != null; n = getPredecessor(n)) {
      lastPredecessor = n;
    }
    return findLastNode(lastPredecessor);
  }

  /** Find the leaf reached by going to the rightmost child once, then always to the leftmost child.
   * @param node internal node
   * @return a leaf node
   */
  public final Node<Euclidean1D> findFirstNode(final Node<Euclidean1D> node) {
    Node<Euclidean1D> firstChild = getRightmostNode(node);
    // This stops at the first node without a cut, which is a leaf. The argument itself must be
    // internal.
    while (firstChild.getCut() != null) {
      firstChild = getLeftmostNode(firstChild);
    }
    return firstChild;
  }

  /** Find the leaf reached by going to the leftmost child once, then always to the rightmost child.
   * @param firstChild internal node
   * @return a leaf node
   */
  public final Node<Euclidean1D> findLastNode(final Node<Euclidean1D> firstChild) {
    Node<Euclidean1D> lastParent = getLeftmostNode(firstChild);
    while (lastParent.getCut() != null) {
      lastParent = getRightmostNode(lastParent);
    }
    return lastParent;
  }

  /** Get the neighbouring internal node on the leftmost side.
   * @param node base node
   * @return neighbouring internal node, or null if there is none
   */
  public final Node<Euclidean1D> getPredecessor(Node<Euclidean1D> node)  {
    // If the leftmost subtree is internal, the result is the parent of the leaf found by
    // findLastNode. Otherwise the loop climbs while the node is a leftmost child and returns the
    // next parent, which is null past the root.
    if (getLeftmostNode(node).getCut() != null) {
      return findLastNode(node).getParent();
    } else {
      while (isLeftChild(node)) {
        node = node.getParent();
      }
      return node.getParent();
    }
  }

  /** Get the neighbouring internal node on the rightmost side.
   * @param node base node
   * @return neighbouring internal node, or null if there is none
   */
  public final Node<Euclidean1D> getSuccessor(Node<Euclidean1D> node)  {
    if (getRightmostNode(node).getCut() != null) {
      return findFirstNode(node).getParent();
    } else {
      while (isRightChild(node)) {
        node = node.getParent();
      }
      return node.getParent();
    }
  }

  /** Find the first internal node that is a boundary of the region, if any.
   * @return boundary node or null if there is none
   */
  public final Node<Euclidean1D> findFirstInside() {
    Node<Euclidean1D> root = getRootNode(false);
    if (root.getCut() == null) {
        // there is only one cell, it is either full or empty
        return null;
    }

    // The walk starts at the parent of the leaf found by findLowest and steps on through
    // successors until a node is a lower or upper boundary. The result is null if no node
    // qualifies.
    Node<Euclidean1D> node = findLowest(root).getParent();
    while ((node != null) && !isLowerBoundary(node) && !isUpperBoundary(node)) {
      node = getSuccessor(node);
    }

    return node;

  }

  /** Check whether the leaf found by {@link #findFirstNode} is outside
   * and the leaf found by {@link #findLastNode} is inside.
   * @param node internal node to check
   * @return true if this node is an upper boundary
   */
  public final boolean isUpperBoundary(final Node<Euclidean1D> node) {

    // Leaf attributes are unboxed as Boolean inside flags, so every leaf must carry a non-null
    // Boolean.
    if ((Boolean) findFirstNode(node).getAttribute()) {
        return false;
    }

    return (Boolean) findLastNode(node).getAttribute();

  }

  /** Check whether the leaf found by {@link #findFirstNode} is inside
   * and the leaf found by {@link #findLastNode} is outside.
   * @param node internal node to check
   * @return true if this node is a lower boundary
   */
  public final boolean isLowerBoundary(final Node<Euclidean1D> node) {

    if (!(Boolean) findFirstNode(node).getAttribute()) {
        return false;
    }

    return !(Boolean) findLastNode(node).getAttribute();

  }

  /** {@inheritDoc} */
  @Override
  public Region2 buildNew(Node<Euclidean1D> newTree) {
    return new Region2(newTree, getTolerance());
  }

  /** Iterator over the intervals of the region.
   * <p>This iterator does <em>not</em> support the
   * {@link Iterator#remove() remove} method.</p>
   */
  public class IntervalIterator implements Iterator<double[]> {

    /** Current node. */
    public Node<Euclidean1D> current;

    /** Next interval to return, or null if there is none. */
    public double[] interval;

    /** Simple constructor.
     */
    public IntervalIterator() {

      // The first interval is computed eagerly, so hasNext only checks whether interval is null.
      current = findFirstInside();

      if (current == null) {
        // With a single cell, the leaf's flag decides between the whole line and no intervals at
        // all.
        if ((Boolean) cellOf(Region2.this, Region2.this.getRootNode(false)).getAttribute()) {
          // the tree has only one cell, which is full
          interval = new double[] {
            Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY
          };
        } else {
          // the tree has only one cell, which is empty
          interval = null;
        }
      } else {
        // A first node that is an upper boundary opens an interval from negative infinity.
        // Otherwise advance searches for the first start.
        if (isInside(Region2.this, current)) {
          // the first boundary is from the infinity
          interval = new double[] {
            Double.NEGATIVE_INFINITY, abscissaOf(Region2.this, current)
          };
        } else {
          advance();
        }
      }

    }

    /** Advance the iterator to the next interval. */
    public final void advance() {

      // find the node where the next interval starts
      Node<Euclidean1D> previous = this.current;
      // The loop steps with nextNode, which is getSuccessor, until isOutside (lower boundary)
      // accepts a node as the interval start.
      while ((previous != null) && !isOutside(Region2.this, previous)) {
        previous = nextNode(Region2.this, previous);
      }

      if (previous == null) {
        current = null;
        interval = null;
        return;
      }

      // find the node where this interval ends
      Node<Euclidean1D> next = previous;
      // From the start, the loop steps on to a node isInside (upper boundary) accepts as the end.
      // If none exists, the interval runs to positive infinity and is the last one.
      while ((next != null) && !isInside(Region2.this, next)) {
        next = nextNode(Region2.this, next);
      }

      if (next != null) {
        // we have found an interval
        interval = new double[] {
          abscissaOf(Region2.this, previous), abscissaOf(Region2.this, next)
        };
        // The next search resumes from this end node.
        current = next;
      } else {
        // we have found the last interval
        interval = new double[] {
          abscissaOf(Region2.this, previous), Double.POSITIVE_INFINITY
        };
        current = null;
      }
    }

    /** {@inheritDoc} */
    @Override
    public boolean hasNext() {
      return interval != null;
    }

    /** {@inheritDoc} */
    @Override
    public double[] next() {
      if (interval == null) {
        throw new NoSuchElementException();
      }
      // The value is kept before calling advance, because advance overwrites interval.
      final double[] next = interval;
      advance();
      return next;
    }

    /** {@inheritDoc} */
    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }

  }

  // static accessors used by the interval iterator

  public static double abscissaOf(Region2 collection, Node node) {
    return collection.getAbscissa(node);
  }

  /**
   * These static helpers give the iterator its own terms: isOutside tests isLowerBoundary,
   * isInside tests isUpperBoundary, nextNode steps with getSuccessor, and cellOf uses
   * findLowest.
   */
  public static boolean isOutside(Region2 collection, Node node) {
    return collection.isLowerBoundary(node);
  }

  public static boolean isInside(Region2 collection, Node node) {
    return collection.isUpperBoundary(node);
  }

  public static Node findFirstInside(Region2 collection) {
    return collection.findFirstInside();
  }

  public static Node nextNode(Region2 collection, Node node) {
    return collection.getSuccessor(node);
  }

  public static Node cellOf(Region2 collection, Node node) {
    return collection.findLowest(node);
  }

  @Override
  public Iterator<double[]> iterator() {
    // Each call returns a new iterator with its own position.
    return new IntervalIterator();
  }

}
