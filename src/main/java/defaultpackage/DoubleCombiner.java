package defaultpackage;

/** Combines two doubles into one. */
public interface DoubleCombiner {

    double add(double a, double b);
}
