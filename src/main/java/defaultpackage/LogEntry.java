package defaultpackage;

/** One buffered log line. */
public class LogEntry {
    public final long time;
    public final String message;

    public LogEntry(long time, String message) {
        this.time = time;
        this.message = message;
    }
}
