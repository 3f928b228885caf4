/*
 * Single-method callback that receives two int values, left and right, on each change.
 */
package defaultpackage;

public interface PairListener {

    void onChange(int left, int right);
}
