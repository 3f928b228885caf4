/*
 * Takes int event codes with a double value, or with an int state and value. end returns a double.
 */
package defaultpackage;

/**
 * 记录器
 */
public interface Recorder {

    void record(int event, double value);

    void record(int event, int state, int value);

    double end();
}
