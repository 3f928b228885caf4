/*
 * Computes the gamma function, its logarithm and the regularized incomplete gamma functions P and
 * Q in double precision. For small arguments, gamma and logGamma shift the argument with Γ(x + 1)
 * = xΓ(x) until the rational approximation in invGamma1pm1 applies. For large arguments they use
 * the LANCZOS sum. P sums a series below x = a + 1 and Q evaluates a continued fraction at or
 * above it; each gets the other side as one minus the other, so they recurse at most one level.
 */
package defaultpackage;

import org.apache.commons.math3.exception.MaxCountExceededException;
import org.apache.commons.math3.exception.NumberIsTooLargeException;
import org.apache.commons.math3.exception.NumberIsTooSmallException;

public class Gamma {
    /** Lanczos coefficients */
    public static final double[] LANCZOS =
    {
        0.9999999999999971,
        57.15623566586292,
        -59.59796035547549,
        14.136097974741746,
        -0.4919138160976202,
        3.399464998481189e-05,
        4.652362892704858e-05,
        -9.837447530487956e-05,
        0.0001580887032249125,
        -0.00021026444172410488,
        0.00021743961811521265,
        -0.0001643181065367639,
        8.441822398385275e-05,
        -2.6190838401581408e-05,
        3.6899182659531625e-06,
    };

    /** Avoid repeated computation of log of 2 PI in logGamma */
    public static final double HALF_LOG_2_PI = 0.5 * MathUtil.log(2.0 * Math.PI);

    /**
     * Adds LANCZOS[i] / (x + i) for i from the last index down to 1, then adds LANCZOS[0].
     * logGamma calls it for x above 8 and gamma for |x| above 20, so every denominator there is
     * positive.
     */
    public static double lanczos(final double x) {
        double sum = 0.0;
        for (int i = LANCZOS.length - 1; i > 0; --i) {
            sum += (LANCZOS[i] / (x + i));
        }
        return sum + LANCZOS[0];
    }

    public static double regularizedGammaQ(final double a, final double x,
                                           final double epsilon, final int maxIterations) {
        double ret;

        if (Double.isNaN(a) || Double.isNaN(x) || (a <= 0.0) || (x < 0.0)) {
            ret = Double.NaN;
        } else if (x == 0.0) {
            // P(a, 0) is 0, so Q is exactly 1.
            ret = 1.0;
        } else if (x < a + 1.0) {
            // Below a + 1, Q is taken as 1 - P, and P then uses its series branch, so the
            // recursion is one level deep.
            ret = 1.0 - regularizedGammaP(a, x, epsilon, maxIterations);
        } else {
            // create continued fraction
            ContinuedFraction cf = new ContinuedFraction() {
                @Override
                public double getA(int n, double x) {
                    return ((2.0 * n) + 1.0) - a + x;
                }

                @Override
                public double getB(int n, double x) {
                    return n * (a - n);
                }
            };

            // Q is x^a e^-x / Γ(a) divided by the continued fraction with a_n = 2n + 1 - a + x and
            // b_n = n(a - n). The prefactor is formed as exp(-x + a log x - logGamma(a)).
            ret = 1.0 / cf.evaluate(x, epsilon, maxIterations);
            ret = MathUtil.exp(-x + (a * MathUtil.log(x)) - Gamma.logGamma(a)) * ret;
        }

        return ret;
    }

    public static double regularizedGammaP(final double a, double x) {
        // Uses a relative tolerance of 1e-14 and an iteration cap of Integer.MAX_VALUE.
        return regularizedGammaP(a, x, 1.0e-14, Integer.MAX_VALUE);
    }

    public static double regularizedGammaP(final double a, final double x,
                                           final double epsilon, final int maxIterations) {
        double ret;

        if (Double.isNaN(a) || Double.isNaN(x) || (a <= 0.0) || (x < 0.0)) {
            ret = Double.NaN;
        } else if (x == 0.0) {
            ret = 0.0;
        } else if (x >= a + 1) {
            // At or above a + 1, P is 1 - Q, and Q goes straight to its continued fraction because
            // its x < a + 1 test is false.
            ret = 1.0 - regularizedGammaQ(a, x, epsilon, maxIterations);
        } else {
            // compute series
            double n = 0.0; // current element index
            double an = 1.0 / a; // n-th element in the series
            double sum = an; // partial sum
            while (MathUtil.abs(an / sum) > epsilon &&
                    n < maxIterations &&
                    sum < Double.POSITIVE_INFINITY) {
                // compute next element in the series
                n = n + 1.0;
                // Each term is the previous one times x / (a + n), so term n is x^n / (a(a + 1)…(a
                // + n)). Example a = 2, x = 1: the terms are 0.5, 0.1667, 0.0417 and so on, and
                // the sum approaches 0.71828. Times the prefactor e^-1, that gives P(2, 1) ≈
                // 0.2642.
                an = an * (x / (a + n));

                // update partial sum
                sum = sum + an;
            }
            if (n >= maxIterations) {
                throw new MaxCountExceededException(maxIterations);
            } else if (Double.isInfinite(sum)) {
                ret = 1.0;
            } else {
                ret = MathUtil.exp(-x + (a * MathUtil.log(x)) - Gamma.logGamma(a)) * sum;
            }
        }

        return ret;
    }

    public static double logGamma(final double x) {
        double ret;

        // Negative arguments give NaN here; only gamma accepts x below zero.
        if (Double.isNaN(x) || (x <= 0.0)) {
            ret = Double.NaN;
        } else if (x < 0.5) {
            // Since Γ(1 + x) = xΓ(x), log Γ(x) = logGamma1p(x) - log x, and x in (0, 0.5) lies
            // inside logGamma1p's range.
            return logGamma1p(x) - MathUtil.log(x);
        } else if (x <= 2.5) {
            // For x in [0.5, 2.5], the argument x - 1 falls in [-0.5, 1.5].
            return logGamma1p((x - 0.5) - 0.5);
        } else if (x <= 8.0) {
            // n unit steps bring the argument into [0.5, 1.5), and prod collects the factors
            // removed. Example x = 5: n = floor(3.5) = 3 and prod = 4 · 3 · 2 = 24. logGamma1p(1)
            // = log Γ(2) = 0, so the result is log 24 = log Γ(5).
            final int n = (int) MathUtil.floor(x - 1.5);
            double prod = 1.0;
            for (int i = 1; i <= n; ++i) {
                prod *= x - i;
            }
            return logGamma1p(x - (n + 1)) + MathUtil.log(prod);
        } else {
            // Above 8 the Lanczos form is used with the shift 4.7421875, the same shift gamma
            // uses; HALF_LOG_2_PI and log(sum / x) complete it.
            double sum = lanczos(x);
            double tmp = 4.7421875 + x + 0.5;
            ret = ((x + 0.5) * MathUtil.log(tmp)) - tmp +
                    HALF_LOG_2_PI + MathUtil.log(sum / x);
        }

        return ret;
    }

    /**
     * Returns log(Gamma(1 + x)) for -0.5 <= x <= 1.5.
     */
    public static double logGamma1p(final double x)
        throws NumberIsTooSmallException, NumberIsTooLargeException {

        if (x < -0.5) {
            throw new NumberIsTooSmallException(x, -0.5, true);
        }
        if (x > 1.5) {
            throw new NumberIsTooLargeException(x, 1.5, true);
        }

        // invGamma1pm1 yields 1/Γ(1 + x) - 1, so log1p of it is log(1/Γ(1 + x)), and negating that
        // gives log Γ(1 + x).
        return -MathUtil.log1p(invGamma1pm1(x));
    }

    public static double gamma(final double x) {
        // Zero and the negative integers, where x equals rint(x), are poles and return NaN.
        if ((x == MathUtil.rint(x)) && (x <= 0.0)) {
            return Double.NaN;
        }

        double ret;
        final double absX = MathUtil.abs(x);
        if (absX <= 20.0) {
            if (x >= 1.0) {
                /*
                 * From the recurrence relation
                 * Gamma(x) = (x - 1) * ... * (x - n) * Gamma(x - n),
                 * then
                 * Gamma(t) = 1 / [1 + invGamma1pm1(t - 1)],
                 * where t = x - n. This means that t must satisfy
                 * -0.5 <= t - 1 <= 1.5.
                 */
                double prod = 1.0;
                double t = x;
                // Example x = 4.5: t steps to 3.5 (prod 3.5), then to 2.5 (prod 8.75), and stops.
                // The result is 8.75 / (1 + invGamma1pm1(1.5)) = 8.75 · Γ(2.5).
                while (t > 2.5) {
                    t -= 1.0;
                    prod *= t;
                }
                ret = prod / (1.0 + invGamma1pm1(t - 1.0));
            } else {
                /*
                 * From the recurrence relation
                 * Gamma(x) = Gamma(x + n + 1) / [x * (x + 1) * ... * (x + n)]
                 * then
                 * Gamma(x + n + 1) = 1 / [1 + invGamma1pm1(x + n)],
                 * which requires -0.5 <= x + n <= 1.5.
                 */
                double prod = x;
                double t = x;
                // Example x = -1.7: t goes to -0.7 and then 0.3, while prod becomes -1.7 · -0.7 ·
                // 0.3 = 0.357. The result is 1 / (0.357 · Γ(1.3)).
                while (t < -0.5) {
                    t += 1.0;
                    prod *= t;
                }
                ret = 1.0 / (prod * (1.0 + invGamma1pm1(t)));
            }
        } else {
            // For |x| above 20, the Lanczos sum at |x| gives Γ(|x|) directly, with no recurrence.
            double y = 4.7421875 + absX + 0.5;
            double gammaAbs = 2.5066282746310007 / absX *
                    MathUtil.pow(y, absX + 0.5) * MathUtil.exp(-y) * lanczos(absX);
            if (x > 0.0) {
                ret = gammaAbs;
            } else {
                // Negative x uses the reflection Γ(x)Γ(-x) = -π / (x sin πx), with gammaAbs
                // standing for Γ(-x).
                ret = -Math.PI / (x * MathUtil.sin(Math.PI * x) * gammaAbs);
            }
        }
        return ret;
    }

    /**
     * Returns 1 / Gamma(1 + x) - 1 for -0.5 <= x <= 1.5.
     */
    public static double invGamma1pm1(final double x)
        throws NumberIsTooSmallException, NumberIsTooLargeException {
        if (x < -0.5) { throw new NumberIsTooSmallException(x, -0.5, true); }
        if (x > 1.5) { throw new NumberIsTooLargeException(x, 1.5, true); }

        final double ret;
        // t is x up to 0.5 and x - 1 above it, so t stays in [-0.5, 0.5]; the sign of t picks one
        // of two rational approximations.
        final double t = (x <= 0.5) ? x : (x - 0.5) - 0.5;
        if (t < 0.0) {
            final double c = ((((((((((((((6.247308301164655e-09 * t + 6.116095104481416e-09)
                    / ((((((((1.9575583661463974e-10 * t + -6.077618957228252e-08) * t + 9.926418406727737e-07) * t
                    + -6.4304548177935305e-06) * t + -8.514194324403149e-06) * t + 0.0004939449793824468) * t
                    + 0.026620534842894922) * t + 0.203610414066807) * t + 1.0) * t + -2.056338416977607e-07) * t
                    + 1.133027231981696e-06) * t + -1.2504934821426706e-06) * t + -2.013485478078824e-05) * t
                    + 0.0001280502823881162) * t + -0.00021524167411495098) * t + -0.0011651675918590652) * t
                    + 0.0072189432466631) * t + -0.009621971527876973) * t + -0.04219773455554433) * t
                    + 0.16653861138229148) * t + -0.04200263503409524) * t + -0.6558780715202539) * t
                    + -0.42278433509846713;
            // Here x lies in (0.5, 1) and the result is t · c / x; for x at or below 0.5 it is x ·
            // (c + 1).
            if (x > 0.5) {
                return t * c / x;
            }
            ret = c + 0.5 + 0.5;
        } else {
            ret = (((((((((((((((((((4.343529937408594e-15 * t + -1.2494415722763663e-13) * t + 1.5728330277104463e-12)
                    * t + 4.686843322948848e-11) * t + 6.820161668496171e-10) * t + 6.8716741130671986e-09) * t
                    + 6.116095104481416e-09) / ((((0.00026923694661863613 * t + 0.004956830093825887) * t
                    + 0.054642130860422966) * t + 0.3056961078365221) * t + 1.0) * t + -2.056338416977607e-07) * t
                    + 1.133027231981696e-06) * t + -1.2504934821426706e-06) * t + -2.013485478078824e-05) * t
                    + 0.0001280502823881162) * t + -0.00021524167411495098) * t + -0.0011651675918590652) * t
                    + 0.0072189432466631) * t + -0.009621971527876973) * t + -0.04219773455554433) * t
                    + 0.16653861138229148) * t + -0.04200263503409524) * t + -0.6558780715202539) * t
                    + 0.5772156649015329;
            if (x > 0.5) {
                return t / x * (ret - 0.5 - 0.5);
            }
        }
        return x * ret;
    }
}
