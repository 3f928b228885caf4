package defaultpackage;

/** Takes an event for a subscriber and delivers it in its own way (for one, on a background thread). */
public interface EventSubscriber {

    void onEvent(Event event, Object subscriber);
}
