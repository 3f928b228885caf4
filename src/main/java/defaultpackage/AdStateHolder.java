package defaultpackage;

public class AdStateHolder {

    private static final AdStateHolder INSTANCE = new AdStateHolder();
    private String sessionId;

    public static AdStateHolder getInstance() {
        return INSTANCE;
    }

    public synchronized String getSessionId() {
        if (sessionId == null) {
            sessionId = StatsRecorder.getSessionId();
        }
        return sessionId;
    }

    public synchronized void flush() {
        sessionId = null;
    }
}
