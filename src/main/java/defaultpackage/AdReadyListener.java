package defaultpackage;

public abstract class AdReadyListener implements Runnable {

    public abstract void doInBackground();

    public void onError(Throwable e) {
    }

    @Override
    public void run() {
        try {
            doInBackground();
        } catch (Throwable e) {
            onError(e);
        }
    }
}
