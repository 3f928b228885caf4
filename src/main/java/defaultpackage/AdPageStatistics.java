package defaultpackage;

public class AdPageStatistics {

    private static final AdPageStatistics INSTANCE = new AdPageStatistics();
    private volatile long timeoutUntil;

    public static AdPageStatistics getInstance() {
        return INSTANCE;
    }

    public void setTimeout(int seconds) {
        timeoutUntil = System.currentTimeMillis() + seconds * 1000L;
    }
}
