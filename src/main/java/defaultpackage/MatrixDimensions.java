/*
 * Interface reporting the row and column counts of a matrix-like object.
 */
package defaultpackage;

public interface MatrixDimensions {

	int getRowDimension();

	int getColumnDimension();
}
