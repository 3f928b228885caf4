package defaultpackage;

/** Another name of {@link DelayedTask}: a task run in the given mode. */
public abstract class Task extends DelayedTask {

    public Task(int mode) {
        super(mode);
    }
}
