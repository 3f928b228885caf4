package defaultpackage;

import org.apache.commons.math3.geometry.Point;
import org.apache.commons.math3.geometry.Space;

public abstract interface Hyperplane<S extends Space>{

	/**
	 * Returns an independent copy of this hyperplane.
	 */
	public abstract Hyperplane<S> copySelf();
	
	public abstract BaseRegion<S, ?> getRegion();
	
	public abstract double distance(Point<S> point);

	public abstract Object wholeHyperplane();

	/**
	 * Checks whether this hyperplane and the other one have the same orientation.
	 */
	public abstract boolean isSimilarTo(Hyperplane<S> other);
		
	
}
