package defaultpackage;

/** A queued event for one subscription, linked to the next node of its queue. */
public class QueueNode {

    public Object event;
    public Subscription subscription;
    public QueueNode next;

    public static QueueNode obtain(Subscription subscription, Object event) {
        PendingPost node = new PendingPost();
        node.subscription = subscription;
        node.event = event;
        return node;
    }
}
