package defaultpackage;

/** Gives an event presenter the object that subscribes to its events. */
public class SubscriberProvider {

    /** Makes that subscriber; a presenter without one subscribes itself. */
    public interface Factory {
    }
}
