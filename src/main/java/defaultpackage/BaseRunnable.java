package defaultpackage;

public abstract class BaseRunnable extends DelayedTask {

    public BaseRunnable(int mode) {
        super(mode);
    }
}
