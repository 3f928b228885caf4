package defaultpackage;

public interface ThreadScheduler {
}
