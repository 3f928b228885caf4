package defaultpackage;

import org.apache.commons.math3.exception.OutOfRangeException;

/**
 * Distribution over integer values.
 */
public interface IntegerDistribution {

    /**
     * Probability that the variable takes the value {@code x}.
     *
     * @param x Value to compute the probability for.
     * @return the probability that this variable assumes the value {@code x}.
     */
    double probability(int x);

    /**
     * Probability that the variable is at most {@code x}.
     *
     * @param x Value to compute the cumulative probability for.
     * @return the cumulative probability at {@code x}.
     */
    double cumulativeProbability(int x);

    /**
     * Return the mean for this distribution.
     *
     * @return the mean
     */
    double getNumericalMean();

    /**
     * Return the variance of this distribution.
     *
     * @return the variance
     */
    double getNumericalVariance();

    /**
     * Access the lower bound of the support.
     *
     * @return the lower bound of the support.
     */
    int getSupportLowerBound();

    /**
     * Access the upper bound of the support.
     *
     * @return the upper bound of the support.
     */
    int getSupportUpperBound();

    /**
     * Computes the quantile function of this distribution.
     *
     * @param p the cumulative probability
     * @return the {@code p}-quantile of this distribution
     * @throws OutOfRangeException if {@code p} is out of range
     */
    int inverseCumulativeProbability(double p) throws OutOfRangeException;
}
