package defaultpackage;

public abstract class TaskBase {
}
