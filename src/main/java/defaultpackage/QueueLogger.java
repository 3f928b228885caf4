package defaultpackage;

import java.util.Queue;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public class QueueLogger implements Logger {

    public LogSource source;
    public String tag;
    public Queue<LogRecord> records;

    public QueueLogger(LogSource source, Queue<LogRecord> records) {
        this.source = source;
        this.tag = source.getName();
        this.records = records;
    }

    @Override
    public void warn(String message, Object param1) {
        log(Level.WARN, message, new Object[]{param1}, null);
    }

    @Override
    public void warn(String message, Object param2, Object param3) {
        log(Level.WARN, message, new Object[]{param2, param3}, null);
    }

    @Override
    public void info(String message) {
        log(Level.INFO, message, null, null);
    }

    @Override
    public void warn(String message) {
        log(Level.WARN, message, null, null);
    }

    @Override
    public void debug(String message) {
        log(Level.DEBUG, message, null, null);
    }

    @Override
    public void error(String message) {
        log(Level.ERROR, message, null, null);
    }

    @Override
    public void error(String message, Throwable t) {
        log(Level.ERROR, message, null, t);
    }

    public final void log(Level level, String message, Object[] params, Throwable t) {
        log(level, null, message, params, t);
    }

    public final void log(Level level, Marker marker, String message, Object[] params, Throwable t) {
        final LogRecord rec = new LogRecord();
        rec.setTimestamp(System.currentTimeMillis());
        rec.setLevel(level);
        rec.setSource(source);
        rec.setTag(tag);
        rec.setMessage(message);
        rec.setArgs(params);
        rec.setThrowable(t);
        rec.setThreadName(Thread.currentThread().getName());
        records.add(rec);
    }
}
