/*
 * Runs each event for a subscriber on the event bus's executor. onEvent wraps the pair in a
 * PendingPost, queues it and submits this poster once; each run takes one queued post and
 * dispatches it through the bus.
 */
package defaultpackage;

public class AsyncPoster implements Runnable, EventSubscriber {

    public final EventBus eventBus;
    public final PendingPostQueue queue;

    public AsyncPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    @Override
    public void onEvent(Event event, Object subscriber) {
        PendingPost pendingPost = PendingPost.obtain(event, subscriber);
        queue.enqueue(pendingPost);
        eventBus.getExecutor().execute(this);
    }

    @Override
    public void run() {
        PendingPost pendingPost = queue.poll();
        // An empty queue means run was started without a matching enqueue.
        if(pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        eventBus.dispatch(pendingPost);
    }

}
