package defaultpackage;

public class QueuedTracker {
}
