package defaultpackage;

public abstract class SafeRunnable implements Runnable {
    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            ErrorLogger.log("Execution Failed: " + e.getMessage());
        }
    }

    public abstract void execute();
}
