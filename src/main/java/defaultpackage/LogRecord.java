package defaultpackage;

import org.slf4j.event.Level;

/** One log call held in a queue until it is replayed. */
public class LogRecord {
    public long timestamp;
    public Level level;
    public LogSource source;
    public String tag;
    public String message;
    public Object[] args;
    public Throwable throwable;
    public String threadName;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setSource(LogSource source) {
        this.source = source;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }
}
