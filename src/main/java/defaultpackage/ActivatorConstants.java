package defaultpackage;

/** Settings of the activator task. */
public class ActivatorConstants {

    /** The waits (ms) before its first runs: none, it runs on its hourly interval. */
    public static final long[] POINTS = {};
}
