package defaultpackage;

/** Delivers an event to a subscription on some thread. */
public interface Poster {

    void enqueue(Subscription subscription, Object event);
}
