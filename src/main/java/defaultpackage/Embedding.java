package defaultpackage;

import org.apache.commons.math3.geometry.Point;
import org.apache.commons.math3.geometry.Space;

/** Embedding of a sub-space in a space: a point of the space on the sub-space (commons-math's Embedding). */
public interface Embedding<S extends Space, T extends Space> {

    Point<T> toSubSpace(Point<S> point);
}
