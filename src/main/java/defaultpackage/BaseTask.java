package defaultpackage;

public abstract class BaseTask extends Task {

    public BaseTask(int mode) {
        super(mode);
    }
}
