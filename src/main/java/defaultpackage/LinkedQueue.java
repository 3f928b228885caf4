/*
 * A synchronized FIFO queue of linked nodes. enqueue appends a node and wakes waiting threads.
 * dequeue removes the head, or returns null when the queue is empty. The timed dequeue waits once,
 * up to the timeout in milliseconds, before trying.
 */
package defaultpackage;

public final class LinkedQueue {
    public QueueNode head;
    public QueueNode tail;

    public synchronized void enqueue(QueueNode node) {
        if (node == null) {
            throw new NullPointerException("null cannot be enqueued");
        }
        if (this.tail != null) {
            this.tail.next = node;
            this.tail = node;
        } else if (this.head != null) {
            // The methods keep head and tail both null or both set, so this state can only come
            // from fields changed directly.
            throw new IllegalStateException("Head present, but no tail");
        } else {
            this.tail = node;
            this.head = node;
        }
        notifyAll();
    }

    public synchronized QueueNode dequeue() {
        QueueNode n;
        n = this.head;
        if (this.head != null) {
            this.head = n.next;
            if (this.head == null) {
                this.tail = null;
            }
        }
        return n;
    }

    public synchronized QueueNode dequeue(int timeout) throws InterruptedException {
        if (this.head == null) {
            // Waits only once: if a wakeup or the timeout leaves the queue empty, null is
            // returned. A timeout of 0 waits with no limit.
            wait((long) timeout);
        }
        return dequeue();
    }
}
