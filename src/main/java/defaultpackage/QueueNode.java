package defaultpackage;

public class QueueNode {
}
