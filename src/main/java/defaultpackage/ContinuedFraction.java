package defaultpackage;

/** A continued fraction given by its a(n, x) and b(n, x) terms; commons-math's ContinuedFraction evaluates it. */
public abstract class ContinuedFraction extends org.apache.commons.math3.util.ContinuedFraction {
}
