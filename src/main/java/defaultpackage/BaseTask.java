package defaultpackage;

public abstract class BaseTask extends Task {
}
