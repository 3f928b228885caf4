package defaultpackage;

/** Receives AppLog's messages in place of logcat. */
public interface LogSink {
    void log(String message, Throwable throwable);
}
