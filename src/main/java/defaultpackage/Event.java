package defaultpackage;

/** An event handed to a subscriber through a poster. */
public class Event {

    public final Object payload;

    public Event(Object payload) {
        this.payload = payload;
    }
}
