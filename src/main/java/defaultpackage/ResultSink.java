package defaultpackage;

/** Receives the outcome of a call: its result or the exception it threw. */
public interface ResultSink {
    void setResult(Object result);

    void setError(Exception error);
}
