package defaultpackage;

public class PendingPostQueue {
}
