package defaultpackage;

public abstract class BackgroundTask implements Runnable {

    public abstract void load();

    public void onException(Throwable e) {
    }

    @Override
    public void run() {
        try {
            load();
        } catch (Throwable e) {
            onException(e);
        }
    }
}
