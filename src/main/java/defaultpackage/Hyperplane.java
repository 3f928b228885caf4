package defaultpackage;

import org.apache.commons.math3.geometry.Point;
import org.apache.commons.math3.geometry.Space;
import org.apache.commons.math3.geometry.partitioning.Region;

public abstract interface Hyperplane<S extends Space>{

	/**
	 * Returns the partition tree cell that this hyperplane belongs to.
	 */
	public abstract PartitionTree<S> getCell();
	
	public abstract Region<S> getRegion();
	
	public abstract double distanceTo(Point<S> permutation);

	public abstract Hyperplane<S> getSubtree();

	/**
	 * Checks whether this hyperplane and the other one bound the same region.
	 */
	public abstract boolean isSameRegion(Hyperplane<S> other);
		
	
}
