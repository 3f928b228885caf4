package defaultpackage;

import java.util.Queue;

/**
 * A logger handed out by TrackerRegistry before logging is set up: its calls are kept in the
 * registry's queue, to be replayed later, unless the registry was already closed.
 */
public class QueuedTracker extends LogSource implements Logger {

    public final QueueLogger recorder;
    public final boolean closed;

    public QueuedTracker(String name, Queue<LogRecord> queue, boolean closed) {
        super(name);
        this.recorder = new QueueLogger(this, queue);
        this.closed = closed;
    }

    @Override
    public void debug(String message) {
        if (!closed) recorder.debug(message);
    }

    @Override
    public void info(String message) {
        if (!closed) recorder.info(message);
    }

    @Override
    public void warn(String message) {
        if (!closed) recorder.warn(message);
    }

    @Override
    public void warn(String message, Object param) {
        if (!closed) recorder.warn(message, param);
    }

    @Override
    public void warn(String message, Object param1, Object param2) {
        if (!closed) recorder.warn(message, param1, param2);
    }

    @Override
    public void error(String message) {
        if (!closed) recorder.error(message);
    }

    @Override
    public void error(String message, Throwable t) {
        if (!closed) recorder.error(message, t);
    }
}
