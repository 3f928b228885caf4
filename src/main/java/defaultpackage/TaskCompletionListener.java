package defaultpackage;

public interface TaskCompletionListener<TResult> {
}
