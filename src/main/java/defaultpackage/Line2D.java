package defaultpackage;

import org.apache.commons.math3.geometry.Point;
import org.apache.commons.math3.geometry.euclidean.oned.Euclidean1D;
import org.apache.commons.math3.geometry.euclidean.oned.Vector1D;
import org.apache.commons.math3.geometry.euclidean.twod.Euclidean2D;
import org.apache.commons.math3.geometry.euclidean.twod.Vector2D;
import org.apache.commons.math3.util.FastMath;
import org.apache.commons.math3.util.MathArrays;
import org.apache.commons.math3.util.MathUtils;

/** This class represents an oriented line in a two-dimensional space.
 */
public class Line2D implements Hyperplane<Euclidean2D>, Embedding<Euclidean2D, Euclidean1D> {

    /** Tolerance below which points are considered identical. */
    public final double tolerance;

    /** Abscissa of the direction vector. */
    public double dirX;

    /** Ordinate of the direction vector. */
    public double dirY;

    /** Origin offset. */
    public double originOffset;

    /** Angle of the line. */
    public double angle;

    /** Cached opposite line. */
    public Line2D oppositeLine;

    /** Build a line from two points.
     * @param p1 first point belonging to the line
     * @param p2 second point belonging to the line
     * @param tolerance tolerance below which points are considered identical
     */
    public Line2D(final Vector2D p1, final Vector2D p2, final double tolerance) {
        this.tolerance = tolerance;
        setLine(p1, p2);
    }

    /** Copy constructor.
     * @param line line to copy
     */
    public Line2D(final Line2D line) {
        angle        = MathUtils.normalizeAngle(line.angle, Math.PI);
        dirX         = line.dirX;
        dirY         = line.dirY;
        originOffset = line.originOffset;
        tolerance    = line.tolerance;
        oppositeLine     = null;
    }

    /** Clear the cached opposite line */
    public final void clearOpposite() {
        if(oppositeLine != null){
            oppositeLine.oppositeLine = null;
        }
        oppositeLine = null;
    }

    /** Check if the instance has the same orientation as another line.
     * @param line line to compare with the instance
     * @return true if both direction vectors point the same way
     */
    @Override
    public boolean isSimilarTo(final Hyperplane<Euclidean2D> line) {
        final Line2D other = (Line2D) line;
        return MathArrays.linearCombination(dirY, other.dirY, dirX, other.dirX) >= 0.0;
    }
                                                                                                   
    /** Get the intersection point of the instance and another line.
     * When lines are parallel (or almost parallel) the returned value will be null.
     * @param other other line intersecting the instance
     * @return intersection point of the instance and the other line
     */
    public Vector2D intersection(final Line2D other) {
        final double d = MathArrays.linearCombination(dirY, other.dirX, -other.dirY, dirX);
        if (FastMath.abs(d) < tolerance) {
            return null;
        }
        return new Vector2D((MathArrays.linearCombination(dirX, other.originOffset, -other.dirX, originOffset)) / d,
                        (MathArrays.linearCombination(dirY, other.originOffset, -other.dirY, originOffset)) / d);
    }

    /** {@inheritDoc} */
    @Override
    public SubLine wholeHyperplane() {
        return new SubLine(this, new IntervalsSet(tolerance));
    }

    /** Oriented distance from the line to a point. */
    @Override
    public double distance(Point<Euclidean2D> point) {
        return MathArrays.linearCombination(dirY, ((Vector2D) point).getX(), -dirX, ((Vector2D) point).getY(), 1, originOffset);
    }

    /** Get the offset (oriented distance) of a parallel line.
     * <p>The offset is 0 if both lines are at the same location.</p>
     * @param line line parallel to the instance (must be parallel to within {@link #getTolerance()})
     * @return offset of the line
     */
    public double getOffset(final Line2D line) {
        return originOffset + ((MathArrays.linearCombination(dirX, line.dirX, dirY, line.dirY) > 0.0) ?
                               -line.originOffset : line.originOffset);
    }

    /** Transform the abscissa axis of the line into the x axis of a 2D coordinates system.
     * @param p2D origin of the 2D coordinates system
     * @return from the line point of coordinates
     */
    public Vector1D toSubSpace(final Point<Euclidean2D> p2D) {
        return new Vector1D(MathArrays.linearCombination(dirX, ((Vector2D) p2D).getX(), dirY, ((Vector2D) p2D).getY()));
    }

    /**
     * Get the default tolerance that was provided at construction.
     *
     * @return The default tolerance to be used when double-precision
     * comparisons are needed.
     */
    public double getTolerance() {
        return tolerance;
    }

    /**
     * Get line angle, normalized around &pi;.
     *
     * @return line angle
     */
    public double getAngle() {
        return MathUtils.normalizeAngle(angle, Math.PI);
    }

    /** Copy the instance.
     * <p>The instance created is completely independent of the original
     * one. A deep copy is used, none of the underlying objects are
     * shared (except for immutable objects).</p>
     * @return a new line, copy of the instance
     */
    @Override
    public Line2D copySelf() {
        return new Line2D(this);
    }

    /** Reset the instance as if built from two points.
     * @param p1 first point belonging to the line
     * @param p2 second point belonging to the line
     */
    public void setLine(final Vector2D p1, final Vector2D p2) {
        clearOpposite();

        final double dx = p2.getX() - p1.getX();
        final double dy = p2.getY() - p1.getY();
        final double d  = FastMath.hypot(dx, dy);
        if (d == 0.0) {
            angle        = 0.0;
            dirX         = 1.0;
            dirY         = 0.0;
            originOffset = p1.getY();
        } else {
            angle        = FastMath.atan2(-dy, -dx) + Math.PI;
            dirX         = dx / d;
            dirY         = dy / d;
            originOffset = MathArrays.linearCombination(p2.getX(), p1.getY(), -p1.getX(), p2.getY()) / d;
        }
    }

    /** {@inheritDoc} */
    @Override
    public PolygonRegion getRegion() {
        return new PolygonRegion(tolerance);
    }
}
