package defaultpackage;

/** FIFO queue of pending posts; every method locks the queue. */
public class PendingPostQueue {

    public QueueNode head;
    public QueueNode tail;

    public synchronized void enque(QueueNode node) {
        if (node == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        if (tail != null) {
            tail.next = node;
            tail = node;
        } else {
            head = tail = node;
        }
        notifyAll();
    }

    public void enqueue(PendingPost post) {
        enque(post);
    }

    public synchronized PendingPost poll() {
        QueueNode node = head;
        if (head != null) {
            head = head.next;
            if (head == null) {
                tail = null;
            }
            node.next = null;
        }
        return (PendingPost) node;
    }
}
