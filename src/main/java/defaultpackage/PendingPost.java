package defaultpackage;

/** A queued event with the subscriber it is for. */
public class PendingPost extends QueueNode {

    public Object subscriber;

    public static PendingPost obtain(Event event, Object subscriber) {
        PendingPost post = new PendingPost();
        post.event = event;
        post.subscriber = subscriber;
        return post;
    }
}
