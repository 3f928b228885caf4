/*
 * Describes values of type T that add, subtract, negate, multiply by an int or another T, and
 * divide, each returning a T, and that expose a ValueProvider through getField.
 */
package defaultpackage;

import org.apache.commons.math3.exception.MathArithmeticException;
import org.apache.commons.math3.exception.NullArgumentException;

public interface FieldElement<T> {
    T add(final T a)
        throws NullArgumentException;

    T subtract(final T a)
        throws NullArgumentException;

    T negate();

    T multiply(final int n);

    T multiply(final T a)
        throws NullArgumentException;

    T divide(final T a)
        throws NullArgumentException, MathArithmeticException;

    ValueProvider<T> getField();
}
