package defaultpackage;

import org.apache.commons.math3.geometry.euclidean.oned.Euclidean1D;
import org.apache.commons.math3.geometry.partitioning.Region;

/** A part of a line: the line, and the region of its abscissas that the part covers. */
public class SubLine {
    public final Line2D line;
    public final Region<Euclidean1D> remainingRegion;

    public SubLine(Line2D line, Region<Euclidean1D> remainingRegion) {
        this.line = line;
        this.remainingRegion = remainingRegion;
    }

    public Line2D getHyperplane() {
        return line;
    }

    public Region<Euclidean1D> getRemainingRegion() {
        return remainingRegion;
    }

    public boolean isEmpty() {
        return remainingRegion.isEmpty();
    }

    public double getSize() {
        return remainingRegion.getSize();
    }
}
