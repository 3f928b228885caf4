package defaultpackage;

/** Another name of {@link EventTracker}. */
public class EventLogger extends EventTracker {
}
