package defaultpackage;

/** A vector of real numbers read by index. */
public interface NumericVector {

    int getDimension();

    double getEntry(int index);
}
